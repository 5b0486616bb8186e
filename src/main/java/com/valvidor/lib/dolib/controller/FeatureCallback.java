/*
 * Receives the fetched collection for CollectionsController. A non-null result is cached in
 * BrowseManager and then shown. A null result or a failure leaves the screen unchanged, since
 * showCollections is not called.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Collection;

class FeatureCallback implements ResultListener<Collection> {
    final CollectionsController controller;

    FeatureCallback(CollectionsController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ApiResponse response, Collection feature) {
        if (feature != null) {
            BrowseManager.getInstance(controller.activity).setCollection(feature);
            controller.showCollections(feature);
        }
    }

    @Override
    public void onFailure(ApiException e) {
    }
}
