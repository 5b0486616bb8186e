/*
 * Shows the collections list with separate empty and loading views. A collection already cached in
 * BrowseManager is shown at once. If none is cached, or it has no features, FeatureApi fetches
 * one, and FeatureCallback caches the result and calls showCollections. The features list is
 * shared with the adapter by reference, so showCollections refills it in place.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.api.FeatureApi;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.Collection;
import com.valvidor.lib.object.CollectionFeature;

import java.util.ArrayList;
import java.util.List;

public class CollectionsController extends ViewController {
    final Activity activity;
    private View emptyView;
    private View loadingView;
    private List<CollectionFeature> features;
    private RecyclerView recyclerView;
    private CollectionsAdapter adapter;

    public CollectionsController(Activity activity, ViewGroup contentView) {
        this.activity = activity;

        final LayoutInflater inflater = LayoutInflater.from(activity);
        setContentView(inflater.inflate(LayoutRes.controller_collections, contentView, false));

        initialize();
    }

    private void initialize() {
        // This same list instance goes to the adapter; replacing it instead of mutating it would
        // leave the adapter showing the old list.
        features = new ArrayList<>(5);
        emptyView = findView(ResourceIds.collections_empty);
        loadingView = findView(ResourceIds.collections_loading);
        recyclerView = (RecyclerView) findView(ResourceIds.collections_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter = new CollectionsAdapter(activity, features));

        // A cached collection with zero features counts as missing and triggers a fresh fetch.
        if (BrowseManager.getInstance(activity).getCollection() == null
                || BrowseManager.getInstance(activity).getCollection().features.size() == 0) {
            final FeatureApi featureApi = new FeatureApi(activity);
            featureApi.fetchCollections(new FeatureCallback(this));
        } else {
            showCollections(BrowseManager.getInstance(activity).getCollection());
        }
    }

    /**
     * A null collection clears the list and shows the empty view; the loading view is hidden in
     * both branches.
     */
    protected void showCollections(Collection collection) {
        features.clear();
        if (collection != null) {
            features.addAll(collection.features);
        }

        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }
}
