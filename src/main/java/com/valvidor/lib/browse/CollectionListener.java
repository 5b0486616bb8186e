/*
 * Stores a fetched collection in the shared state and prefetches each feature's badge image;
 * failures are ignored and keep the previous collection.
 */
package com.valvidor.lib.browse;

import com.valvidor.lib.object.Collection;

class CollectionListener implements ResultListener<Collection> {

    final BrowseManager manager;

    CollectionListener(BrowseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ApiResponse response, Collection result) {
        BrowseManager.state.collection = result;
        manager.preloadBadges(result);
    }

    @Override
    public void onFailure(ApiException error) {
    }
}
