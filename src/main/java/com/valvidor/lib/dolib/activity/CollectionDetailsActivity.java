/*
 * Shows one collection, parsed from a string extra, as a list whose first item is a header with a
 * hero image and description, followed by the collection's recipes. buildHeader stores the hero
 * and description views, which updateToolbar later reads. updateToolbar fades the toolbar
 * background, title, navigation icon and status bar from see-through to solid as the header
 * scrolls away. If the collection cannot be parsed, only a fallback title and a toast are shown,
 * and no adapter is set. Every finish goes through closeActivity so the back transition is
 * applied.
 */
package com.valvidor.lib.dolib.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.cards.RecipeListAdapter;
import com.valvidor.lib.dolib.controller.spacing.GridSpacingDecoration;
import com.valvidor.lib.object.CollectionFeature;
import com.valvidor.lib.object.CollectionSharedRecipe;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionDetailsActivity extends AppCompatActivity {

	/**
	 * buildHeader sets this field, and updateToolbar moves it down as the header moves up, so it
	 * rises more slowly than the list.
	 */
	ImageView heroImage;
	private final RecyclerView.OnScrollListener scrollListener = new CollectionDetailsScrollListener(this);
	private int defaultColor;
	private ArgbEvaluator colorEvaluator;
	private ViewGroup toolbarLayout;
	private TextView descriptionView;
	private Drawable navigationIcon;
	private Toolbar toolbar;
	/**
	 * This is the status bar color while the header is fully shown; updateToolbar blends it toward
	 * defaultColor.
	 */
	private int collectionColor;

	private RecipeListAdapter recipeAdapter;
	private List<SharedRecipe> recipes;

	private RecyclerView recyclerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Orientation is locked before super.onCreate runs.
		AppUtils.lockPortraitOrientation(this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_collection_details);
		colorEvaluator = new ArgbEvaluator();
		defaultColor = getResources().getColor(ColorResources.ifttt_black);

		toolbarLayout = (ViewGroup)findViewById(ResourceIds.do_collection_detail_toolbar_layout);
		toolbar = (Toolbar)findViewById(ResourceIds.do_collection_detail_toolbar);
		setSupportActionBar(toolbar);
		navigationIcon = ContextCompat.getDrawable(this, DrawableResources.ic_menu_navigation_arrow);

		recyclerView = (RecyclerView)findViewById(ResourceIds.do_collection_detail_recycler);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(true);
		recyclerView.addItemDecoration(itemDecoration);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The TYPE extra is required, and without it the activity fails at once.
		if (bundle == null || bundle.getString("com.valvidor.lib.collection.TYPE") == null) {
			throw new IllegalStateException("Need to pass the collection name and color code.");
		}

		CollectionFeature feature = CollectionFeature.parseGsonString(getIntent().getExtras().getString("com.valvidor.lib.collection.TYPE"));
		if (feature == null) {
			collectionColor = defaultColor;
			getSupportActionBar().setTitle(StringIds.collection);
			Toast.makeText(this, StringIds.error_parsing_collection, Toast.LENGTH_SHORT).show();
		}
		else {
			// An empty backgroundColor skips parsing and uses defaultColor unshaded.
			collectionColor = TextUtils.isEmpty(feature.backgroundColor) ? defaultColor : ColorUtils.shadeColor(AppUtils.parseColor(feature.backgroundColor, defaultColor), false);
			getSupportActionBar().setTitle(feature.title);
			View header = buildHeader(feature);

			recipes = new ArrayList<SharedRecipe>();
			recipeAdapter = new RecipeListAdapter(this, recipes, header);
			recyclerView.setAdapter(recipeAdapter);
			recyclerView.setOnScrollListener(scrollListener);
			// The runnable is posted, so it runs on a later main-thread pass after onCreate
			// returns.
			recyclerView.post (new CollectionDetailsRunnable(this));

			// This must follow setAdapter, because populateRecipes fills the list already given to
			// the adapter.
			populateRecipes(feature);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 17:
				if (resultCode == RESULT_OK && data != null) {
					String personalRecipeId = data.getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID");

					Intent resultData = new Intent();
					resultData.putExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID", personalRecipeId);
					setResult(RESULT_OK, resultData);
					finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	final void updateToolbar() {
		float alphaPercentage = 0;
		// A first visible child past position 0 means the header has scrolled out, so the toolbar
		// is fully opaque.
		if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 0) {
			alphaPercentage = 1f;
		}
		else if (!recyclerView.canScrollVertically(1)) {
			alphaPercentage = 1f;
		}
		else {
			int heroHeight = toolbarLayout.getHeight();
			View header = recyclerView.getChildAt(0);
			// This is how far the header must move up before the description reaches the bottom of
			// the toolbar area; if it is not positive, alpha stays 0.
			float descriptionOffset = descriptionView.getTop() - heroHeight;
			if (descriptionOffset > 0) {
				float headerOffset = header.getTop();
				if (headerOffset < 0) {
					if (-headerOffset >= descriptionOffset) {
						alphaPercentage = 1f;
					} else {
						// For example, a description top of 600 and a toolbar area height of 200
						// give an offset of 400, and a header top of -100 then gives alpha 0.25.
						alphaPercentage = -headerOffset / descriptionOffset;
					}
				}
				// In the same example, the hero moves down 100 / 1.3 ≈ 77 px, so it rises only
				// about 23 px while the header rises 100.
				heroImage.setTranslationY(-headerOffset / 1.3f);
			}
		}

		// Alpha 0.25 gives gray 191 (191.25 truncated), so the icon is rgb(191,191,191) and the
		// title has alpha 63 in that gray. Alpha 0 gives a white icon and an invisible title, and
		// alpha 1 makes both black.
		int grayColor = (int)((1f - alphaPercentage) * 0xff);
		int iconColor = Color.rgb(grayColor, grayColor, grayColor);
		int titleColor = Color.argb((int)(alphaPercentage * 0xff), grayColor, grayColor, grayColor);
		toolbar.setTitleTextColor(titleColor);

		navigationIcon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
		toolbar.setNavigationIcon(navigationIcon);

		for (int i = 0; i < toolbarLayout.getChildCount(); ++i) {
			View view = toolbarLayout.getChildAt(i);
			// The toolbar fades only its background, so its title and icon keep the colors set
			// above; every other child fades as a whole.
			if (view instanceof Toolbar) {
				view.getBackground().setAlpha((int)(alphaPercentage * 0xff));
			}
			else {
				view.setAlpha(alphaPercentage);
			}
		}

		if (AppUtils.isLollipopOrLater()) {
			// ArgbEvaluator blends from collectionColor at alpha 0 to defaultColor at alpha 1;
			// setStatusBarColor needs Lollipop.
			getWindow().setStatusBarColor((Integer)colorEvaluator.evaluate(alphaPercentage, collectionColor, defaultColor));
		}
	}

	private View buildHeader(CollectionFeature feature) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// The header is inflated with the list as parent for its layout params but not attached,
		// and is handed to the adapter instead.
		View view = inflater.inflate(LayoutRes.view_do_collection_details_header, recyclerView, false);

		heroImage = (ImageView)view.findViewById(ResourceIds.do_collection_detail_header_collection_hero);
		heroImage.getViewTreeObserver().addOnPreDrawListener(new CollectionBadgeDrawListener(this, feature));

		descriptionView = (TextView)view.findViewById(ResourceIds.do_collection_detail_header_description);
		descriptionView.setText(feature.text);

		return view;
	}

	private void populateRecipes(CollectionFeature collection) {
		ArrayList<SharedRecipe> sharedRecipes = new ArrayList<SharedRecipe>();
		// Each collection entry is copied field by field into a fresh SharedRecipe, with featured
		// mapped to isFeatured.
		for (CollectionSharedRecipe collectionRecipe : collection.sharedRecipes) {
			SharedRecipe sharedRecipe = new SharedRecipe();
			sharedRecipe.id = collectionRecipe.id;
			sharedRecipe.isTombstoned = collectionRecipe.isTombstoned;
			sharedRecipe.triggerChannelId = collectionRecipe.triggerChannelId;
			sharedRecipe.triggerVerbiage = collectionRecipe.triggerVerbiage;
			sharedRecipe.actionChannelId = collectionRecipe.actionChannelId;
			sharedRecipe.actionVerbiage = collectionRecipe.actionVerbiage;
			sharedRecipe.createdAt = collectionRecipe.createdAt;
			sharedRecipe.updatedAt = collectionRecipe.updatedAt;
			sharedRecipe.favorited = collectionRecipe.favorited;
			sharedRecipe.isFeatured = collectionRecipe.featured;
			sharedRecipe.username = collectionRecipe.username;
			sharedRecipe.name = collectionRecipe.name;
			sharedRecipe.used = collectionRecipe.used;
			sharedRecipe.userId = collectionRecipe.userId;
			sharedRecipe.favoritedByCurrentUser = collectionRecipe.favoritedByCurrentUser;

			sharedRecipes.add(sharedRecipe);
		}

		// recipes is the list passed to the adapter, so it is refilled in place rather than
		// reassigned.
		recipes.clear();
		recipes.addAll(sharedRecipes);
		// The list was empty before, so the whole copy is reported as inserted from position 0; an
		// empty collection reports zero items.
		recipeAdapter.notifyItemRangeInserted(0, sharedRecipes.size());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// After closing, the return value still comes from super.
			closeActivity();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void finish() {
		closeActivity();
	}

	private void closeActivity() {
		// Calling super.finish avoids recursing into the overridden finish.
		super.finish();
		ActivityNavigator.applyBackTransition(this);
	}
}
