/*
 * Appends fetched channel names to the shared state, so repeated loads add to the list until
 * clear(); failures are ignored.
 */
package com.valvidor.lib.browse;

import java.util.List;

class ChannelListListener implements ResultListener<List<String>> {

    final BrowseManager manager;

    ChannelListListener(BrowseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ApiResponse response, List<String> result) {
        BrowseManager.state.channelNames.addAll(result);
    }

    @Override
    public void onFailure(ApiException error) {
        // ignore
    }
}
