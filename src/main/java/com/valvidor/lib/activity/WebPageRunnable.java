package com.valvidor.lib.activity;

import com.valvidor.lib.web.WebRecipeActions;

/**
 * Runs a page's navigation on the UI thread: with a URL it opens that page in place (titled when
 * a title is given); with only a title it retitles the screen; with neither it goes back a page,
 * or closes the screen on the first one.
 */
class WebPageRunnable implements Runnable {
    final WebHybridActivity activity;
    final String url;
    final String title;

    WebPageRunnable(WebHybridActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        if (title != null) {
            activity.setTitle(title);
        }
        if (url != null) {
            WebRecipeActions.loadPath(activity.hybridView, activity, url);
        } else if (title == null && !activity.hybridView.goBack()) {
            activity.finish();
        }
    }
}
