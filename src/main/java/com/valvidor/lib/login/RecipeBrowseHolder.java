/*
 * Base controller for a paged grid of shared recipes. The constructor sets up the grid, gets the
 * adapter and decoration from the subclass and obtains the BrowseManager, then loads the first
 * page and adds an InfiniteScrollListener. loadRecipes either restores what the manager already
 * holds for this list type or fetches from an offset equal to the adapter's item count. For the
 * app type that maps to a null id it browses by list type; for the others it searches by a fixed
 * per-app id and the filter args. Results come back through a callback that holds this holder.
 */
package com.valvidor.lib.login;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.IntegerResources;
import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.adapter.RecipeCardAdapter;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.EntryPoint;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.object.SharedRecipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows recipes in a {@link RecyclerView} laid out by a {@link GridLayoutManager}
 * with the number of columns taken from an integer resource.
 */
public abstract class RecipeBrowseHolder extends ViewController {

  final RecipeListType browseType;

  /**
   * Created once, but set as the loader's listener again on every fetch, because the loader comes
   * from getInstance.
   */
  private final ResultListener<List<SharedRecipe>> recipesCallback = new SharedRecipesCallback(this);
  private final String[] recipeFilterArgs;

  RecipeCardAdapter adapter;
  BrowseManager recipeLoader;
  private RecyclerView recyclerView;
  private View loadingView;
  private View emptyView;

  private final boolean isTablet;
  private final LoginResultCallback adapterConfig;
  /**
   * Id passed to search; null switches loadRecipes to loadBrowse.
   */
  private final String appTypeId;
  final Activity activity;

  /**
   * Cleared only when a call takes the cached branch. If the first call has to fetch, this stays
   * true, so a later call can still take the cached branch.
   */
  private boolean firstLoad;

  public RecipeBrowseHolder(Activity activity, View root, RecipeListType browseType,
                            LoginResultCallback adapterConfig, String[] recipeFilterArgs) {
    super(root);

    this.recipeFilterArgs = recipeFilterArgs;
    this.activity = activity;
    this.adapterConfig = adapterConfig;
    this.browseType = browseType;

    isTablet = AppUtils.isTablet(activity);
    appTypeId = appTypeId(AccountManager2.getInstance(activity).getAppType());

    recipeLoader = BrowseManager.getInstance(activity);

    emptyView = findView(IdResources.browse_recipes_list_empty);
    loadingView = findView(IdResources.browse_recipes_list_loading);
    
    // The column count comes from the browse_span integer resource. The 1 is
    // GridLayoutManager.VERTICAL, and false means the layout is not reversed.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,
        activity.getResources().getInteger(IntegerResources.browse_span), 1, false);

    recyclerView = (RecyclerView) findView(IdResources.browse_recipes_list_list);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.addItemDecoration(createItemDecoration());
    
    // Initialize adapter
    adapter = createAdapter(activity, new ArrayList<SharedRecipe>(), adapterConfig);
    recyclerView.setAdapter(adapter);

    // Load recipes
    firstLoad = true;
    loadRecipes();

    // listen for scroll down
    recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
  }

  /**
   * Maps the account's app type to the search id. The one case that returns null selects
   * loadBrowse instead, and any unlisted type throws IllegalStateException out of the constructor.
   */
  private static String appTypeId(AppType appType) {
    switch (appType) {
      case IFTTT:
        return null;

      case DO_NOTE:
        return "1685819366";

      case DO_BUTTON:
        return "1108205771";

      case DO_CAMERA:
        return "832369883";

      default:
        throw new IllegalStateException("App type not supported: " + appType);
    }
  }

  /**
   * The cache is reused only on the first load, and only when the loader's list for this type is
   * non-null and non-empty. hasMore follows the loader's isComplete flag, and the browse is
   * tracked with the cached count.
   */
  public void loadRecipes() {
    // Back with previous result
    if (firstLoad && recipeLoader.getRecipes(browseType) != null && !recipeLoader.getRecipes(browseType).isEmpty()) {
      firstLoad = false;

      List<SharedRecipe> recipes = recipeLoader.getRecipes(browseType);
      adapter.setRecipes(recipes);
      adapter.setHasMore(!recipeLoader.isComplete(browseType));
      showRecipes();

      AnalyticsTracker.getInstance(activity).trackBrowseSharedRecipes(
          mapBrowseType(), recipes.size());
    } else {
      recipeLoader.setListener(recipesCallback);
      recipeLoader.setFlag(browseType, true);

      // Items already shown become the next offset; for example, 20 cards shown means the request
      // starts at 20. Only an empty grid gets the full loading view, so later pages keep the grid
      // on screen.
      int offset = adapter.getItemCount();
      if (offset == 0) {
        showLoading();
      }

      if (appTypeId != null) {
        recipeLoader.search(appTypeId, recipeFilterArgs, offset);
        
      } else {
        recipeLoader.loadBrowse(browseType, offset);
      }
    }
  }

  /**
   * After each visibility helper runs, exactly one of the loading view, the empty view and the
   * grid is visible.
   */
  final void showEmpty() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  private void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.GONE);
  }

  final void showRecipes() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * The seven listed types map to RECOMMENDED and COLLECTION maps to COLLECTION; any other type
   * throws.
   */
  private EntryPoint mapBrowseType() {
    switch (browseType) {
      case SEARCH_CHANNEL_ID:
      case RECOMMENDED:
      case DO:
      case NEW:
      case HOT:
      case POPULAR:
      case FEATURED:
        return EntryPoint.RECOMMENDED;

      case COLLECTION:
        return EntryPoint.COLLECTION;

      default:
        throw new IllegalStateException("Browse type not currently supported: " + browseType);
    }
  }

  /**
   * Returns the {@link RecyclerView.ItemDecoration} that should be attached to the {@link RecyclerView}
   */
  protected abstract RecyclerView.ItemDecoration createItemDecoration();

  /**
   * Called from this class's constructor with an empty list, so it runs before any subclass field
   * initializers.
   */
  protected abstract RecipeCardAdapter createAdapter(Context context, List<SharedRecipe> recipes, LoginResultCallback adapterConfig);
}
