package com.valvidor.lib.login;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewController {

    protected View contentView;

    public ViewController() {

    }

    public ViewController(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    protected void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * For controllers that build their view late, inside the host's container.
     */
    public void inflateView(ViewGroup container) {
    }

    public void registerReceivers() {
    }

    public void unregisterReceivers() {
    }

    public void onDestroy() {
    }

    /**
     * Throws IllegalStateException when called before a content view is set, such as after the
     * no-argument constructor. The view comes back as the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        if (contentView == null) {
            throw new IllegalStateException("View has not been set for this controller.");
        }

        return (T) contentView.findViewById(id);
    }
}
