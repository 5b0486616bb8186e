/*
 * Runs a shared-recipe search screen made of a toolbar, a search field, a staggered grid of result
 * cards, a loading view and a suggestions panel that also serves as the empty state.
 * SearchTextWatcher debounces edits and calls refreshSearch when the field empties, performSearch
 * records the query and starts a request answered by a SharedRecipesCallback2, and
 * SearchScrollListener calls performSearch again with the item count as offset for later pages.
 * Fields those listener classes share are package-visible, and subclasses supply the adapter, the
 * spacing and how a recipe opens.
 */
package com.valvidor.lib.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.FeedSection;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.IntegerResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.adapter.RecipeCardAdapter;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.SharedRecipeApi;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.ui.decoration.SpacingItemDecoration;
import com.valvidor.lib.object.SharedRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays shared recipe search results.
 */
public abstract class SharedRecipeSearchBase extends ViewController {

    /**
     * Bound to the constructing thread's looper; SearchTextWatcher posts delayed searches on it
     * and refreshSearch removes them.
     */
    final Handler handler = new Handler();

    final AppCompatActivity activity;
    /**
     * The delayed search last posted by SearchTextWatcher, or null before the first edit; kept so
     * a newer edit or refreshSearch can cancel it.
     */
    Runnable pendingSearch = null;
    private final LoginResultCallback selectListener = new RecipeSelectListener(this);
    private SharedRecipeApi api;

    int lastLength;
    /**
     * When true, the next refreshSearch call only clears this flag and does nothing else.
     */
    private boolean skipNextChange;

    EditText searchEditText;

    /**
     * Query of the latest performSearch call, starting empty; refreshSearch compares the field
     * against it and SearchScrollListener reuses it for later pages.
     */
    CharSequence currentQuery;

    private View loadingView;
    private ViewGroup suggestionsContainer;
    RecipeCardAdapter adapter;
    RecyclerView recyclerView;

    /**
     * setContentView must come before every findView call, and createAdapter and
     * createItemDecoration run here, before any subclass constructor body, so they cannot rely on
     * fields a subclass sets there.
     */
    public SharedRecipeSearchBase(AppCompatActivity activity) {
        this.activity = activity;
        this.api = new SharedRecipeApi(activity);

        currentQuery = "";

        View v = LayoutInflater.from(activity).inflate(LayoutIds.activity_search_shared_recipe, null);
        setContentView(v);

        Toolbar toolbar = findView(IdResources.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        suggestionsContainer = findView(IdResources.empty_list_root);
        loadingView = findView(IdResources.browse_recipes_list_loading);

        searchEditText = findView(IdResources.search_edit_text);
        searchEditText.requestFocus();

        adapter = createAdapter(activity, new ArrayList<SharedRecipe>(), selectListener);
        final SpacingItemDecoration itemDecoration = createItemDecoration();

        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        int columnCount = activity.getResources().getInteger(IntegerResources.browse_span);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView = findView(IdResources.browse_recipes_list_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SearchScrollListener(this));

        searchEditText.setCustomSelectionActionModeCallback(new SearchSelectionCallback(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));

        // Starts with the list shown and the loading view hidden, then inflates the suggestions
        // and requests them from the server.
        showResultsList();
        addSuggestions();
    }

    /**
     * Searches for the current text of searchEditText, or scrolls to the top if the same query already has results.
     */
    final void refreshSearch() {
        if (skipNextChange) {
            skipNextChange = false;
        } else {
            // Cancelled so a search still waiting from an earlier edit cannot run after this
            // immediate one.
            if (pendingSearch != null) {
                handler.removeCallbacks(pendingSearch);
            }

            CharSequence query = searchEditText.getText();
            boolean sameQuery = query.equals(currentQuery);
            boolean hasResults = adapter.getItemCount() > 0;

            // Re-submitting "soup" while "soup" results are listed only scrolls to the top; a new
            // query, or the same one with no results, clears the adapter and fetches from offset
            // 0.
            if (sameQuery && hasResults) {
                // Immediately scroll to top
                recyclerView.scrollToPosition(0);
            } else {
                adapter.clear();

                searchPage(query.toString(), 0);
            }
        }
    }

    private void searchPage(String query, int offset) {
        performSearch(query, offset, true);
    }

    /**
     * Performs search and shows loading results. This will be called directly
     * from the RecyclerView listener to load results for other pages.
     */
    void performSearch(String newQuery, int offset, boolean toplevel) {
        currentQuery = newQuery;

        if (searchTask != null) {
            searchTask.finished = true;
        }

        int queryLength = currentQuery.length();
        if (queryLength == 0) {
            // No query means no loading and empty state.
            showEmptyState();
        } else {
            // Only top-level searches switch to the loading view; page requests leave the current
            // results on screen.
            if (toplevel) {
                showResults();
            }

            adapter.setShowLoading(true);

            searchTask = new SharedRecipesCallback2(this);
            AppType appType = AccountManager2.getInstance(activity).getAppType();
            // Three app types each search a fixed channel id and one searches without a channel;
            // any other type throws IllegalStateException after the loading row is on and
            // searchTask has been replaced.
            switch (appType) {
                case DO_NOTE:
                    api.searchInChannel("1685819366", newQuery, offset, searchTask);
                    break;
                case DO_BUTTON:
                    api.searchInChannel("1108205771", newQuery, offset, searchTask);
                    break;
                case DO_CAMERA:
                    api.searchInChannel("832369883", newQuery, offset, searchTask);
                    break;
                case IFTTT:
                    api.search(newQuery, offset, searchTask);
                    break;
                default:
                    throw new IllegalStateException("App type not supported: " + appType);
            }

            // One analytics event is sent per request, page requests included, with type "search"
            // and the query.
            Map<String, String> properties = new HashMap<>(2);
            properties.put("type", RecipeListType.SEARCH.name().toLowerCase());
            properties.put("q", newQuery);
            AnalyticsTracker.getInstance(activity).track("browse_shared_recipes", properties);
        }
    }

    private void addSuggestions() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View emptyView = inflater.inflate(LayoutIds.search_suggestions_layout, suggestionsContainer, false);
        suggestionsContainer.addView(emptyView);

        TextView suggestionsDes = (TextView) emptyView.findViewById(IdResources.suggestions_des_text);
        // The description and the three suggestion views start fully transparent;
        // SuggestionsCallback fades them in only when exactly three suggestions arrive.
        suggestionsDes.setAlpha(0f);

        TextView[] suggestionViews = {
                (TextView) emptyView.findViewById(IdResources.suggestion1),
                (TextView) emptyView.findViewById(IdResources.suggestion2),
                (TextView) emptyView.findViewById(IdResources.suggestion3)
        };
        for (TextView suggestionView : suggestionViews) {
            suggestionView.setOnClickListener(new SuggestionClickListener(this, suggestionView));
            suggestionView.setAlpha(0f);
        }
        api.fetchSuggestions(new SuggestionsCallback(suggestionsDes, suggestionViews));
    }

    /**
     * Callback for the latest request, or null before the first; kept so performSearch can flag it
     * finished when a newer search starts.
     */
    private SharedRecipesCallback2 searchTask;

    /**
     * Update UI for search. Shows loading indicator and hides empty state.
     */
    private void showResults() {
        loadingView.setVisibility(View.VISIBLE);
        suggestionsContainer.setVisibility(View.INVISIBLE);

        // An empty list is hidden so only the loading view shows; a list that already has cards
        // stays as it is.
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    final void showResultsList() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    final void showEmptyState() {
        showResultsList();

        recyclerView.setVisibility(View.GONE);

        // The fade from transparent to opaque runs only when the panel was not already visible, so
        // repeated empty states do not restart it.
        if (suggestionsContainer.getVisibility() != View.VISIBLE) {
            suggestionsContainer.setAlpha(0f);
            suggestionsContainer.setVisibility(View.VISIBLE);
            suggestionsContainer.animate().alpha(1f).start();
        }

        TextView emptyView = (TextView) suggestionsContainer.findViewById(IdResources.browse_recipes_list_empty);
        CharSequence query = searchEditText.getText();

        // A search for "kale" with no results shows the no-results text built from "kale"; an
        // empty field hides that text and leaves only the suggestions.
        if (query.length() > 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(activity.getString(StringIds2.no_results_for, query));
        } else {
            // Query is empty
            emptyView.setVisibility(View.GONE);
        }
    }

    public void clearSearchText() {
        // Does nothing when the field is already empty; otherwise clearing it fires the text
        // watcher with length 0, which calls refreshSearch, and the soft keyboard is then
        // requested implicitly.
        if (searchEditText.getText().length() != 0) {
            searchEditText.setText("");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Called from the constructor with an empty list and the shared RecipeSelectListener, which
     * handles card selection.
     */
    protected abstract RecipeCardAdapter createAdapter(Context context, List<SharedRecipe> emptyList, LoginResultCallback callback);
    protected abstract SpacingItemDecoration createItemDecoration();
    protected abstract void openRecipe(Activity context, String recipeId, FeedSection section, int index, int actionBarVisibility);
}
