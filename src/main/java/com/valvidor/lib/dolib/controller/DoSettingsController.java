/*
 * Builds and runs the settings screen: it inflates the layout, binds each option row through a
 * SettingsPresenter, and sends clicks, progress and sign-out events through small helper classes
 * that it creates with itself as owner. An options view can take the place of the scrolling list
 * for a while; hiding the scroll view marks that mode, and the toolbar title is saved before it
 * and restored after it. As the list scrolls, the account info bar fades its background toward
 * transparent near the end of the content.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.apps.SettingsActions;
import com.valvidor.lib.apps.SettingsOption;
import com.valvidor.lib.apps.SettingsOptionCallback;
import com.valvidor.lib.apps.SettingsPresenter;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.toolbar.ToolbarUtils;
import com.valvidor.lib.views.ObservableScrollView;

public class DoSettingsController extends ViewController {

	/**
	 * Package-private so the helper listeners can finish the activity or use it as a context.
	 */
	final Activity activity;
	/**
	 * Created by the field initializer, before the constructor body runs, so it already exists
	 * when setUpViews binds the version row.
	 */
	private final SettingsActions settingsCallbacks = new SettingsCallbacks(this);
	private final SettingsOptionCallback selectionListener;
	/**
	 * Holds the title shown before addOptions replaced it; removeOptions puts it back.
	 */
	private CharSequence savedTitle = null;
	private Toolbar toolbar;
	private ObservableScrollView scrollView;
	/**
	 * Package-private so SettingsCallbacks can show and hide it around presenter work.
	 */
	View loadingView;
	private View accountInfoBar;

	public DoSettingsController(Activity activity) {
		this.activity = activity;
		// Must be assigned before setUpViews, which hands this listener to every option row.
		selectionListener = new SettingsSelectionListener(this);
		setUpViews();
	}

	public void setToolbarTitle(CharSequence title) {
		if (toolbar == null) return;
		toolbar.setTitle(title);
		// The padding is applied only on tablets; on phones the toolbar keeps its existing
		// padding.
		int padding = activity.getResources().getDimensionPixelSize(Dimens.generic_margin_padding_small);
		if (AppUtils.isTablet(activity)) {
			toolbar.setPadding(padding, 0, padding, 0);
		}
	}

	private CharSequence getToolbarTitle() {
		return toolbar != null ? toolbar.getTitle() : null;
	}

	public SettingsActions getSettingsCallbacks() {
		return settingsCallbacks;
	}

	protected void addOptions(View options, CharSequence title) {
		// Precondition: options are not already shown, so a second call without removeOptions
		// fails.
		if (isOptionsShown()) throw new AssertionError("options already added");
		savedTitle = getToolbarTitle();
		scrollView.setVisibility(View.GONE);
		accountInfoBar.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, ResourceIds.settings_toolbar);
		((ViewGroup)getContentView()).addView(options, 0, params);
		setToolbarTitle(title);
	}

	/**
	 * Empty hook called from SettingsCallbacks.onSignedOut; subclasses can override it.
	 */
	protected void onOptionsChanged() {
	}

	public void removeOptions() {
		// Precondition: addOptions ran before this. The saved title is restored before the
		// inserted view is removed.
		if (!isOptionsShown()) throw new AssertionError("options not added");
		setToolbarTitle(savedTitle);
		((ViewGroup)getContentView()).removeViewAt(0);
		scrollView.setVisibility(View.VISIBLE);
		accountInfoBar.setVisibility(View.VISIBLE);
	}

	public boolean isOptionsShown() {
		// The scroll view's GONE state serves as the options-shown flag, so hiding it in any other
		// way would change this answer.
		return scrollView.getVisibility() == View.GONE;
	}

	private void setUpViews() {
		// If the config lookup throws, the exception is only logged, and views assigned later in
		// this block, such as the scroll view and the toolbar, remain null.
		try {
			LayoutInflater inflater = LayoutInflater.from(activity);
			setContentView(inflater.inflate(LayoutRes.activity_settings_do, null));
			loadingView = findView(ResourceIds.do_settings_loading);
			AppType appType = ConfigManager.getConfig(activity).getActionType();
			// The options row is shown only for the DO_CAMERA action type.
			if (!AppType.DO_CAMERA.equals(appType)) {
				findView(ResourceIds.do_settings_options).setVisibility(View.GONE);
			}
			SettingsPresenter presenter = new SettingsPresenter(activity);
			presenter.bindSignedInUser((TextView) findView(ResourceIds.do_settings_sign_out_username));
			presenter.bindVersion((TextView) findView(ResourceIds.do_settings_version_number), settingsCallbacks);
			presenter.bindOption(findView(ResourceIds.do_settings_options), true, SettingsOption.OPTIONS, selectionListener);
			presenter.bindOption(findView(ResourceIds.do_settings_intro), true, SettingsOption.INTRO, selectionListener);
			presenter.bindOption(findView(ResourceIds.do_settings_channels), true, SettingsOption.CHANNELS, selectionListener);
			presenter.bindOption(findView(ResourceIds.do_settings_feedback), true, SettingsOption.FEEDBACK, selectionListener);
			presenter.bindOption(findView(ResourceIds.do_settings_sign_out), false, SettingsOption.SIGN_OUT, selectionListener);
			View rateView = findView(ResourceIds.do_settings_rate);
			PackageManager packageManager = activity.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
			if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
				// No store app installed, hide the Rate button
				rateView.setVisibility(View.GONE);
			} else {
				presenter.bindRateButton((Button) rateView);
				presenter.bindOption(rateView, true, SettingsOption.RATE, selectionListener);
			}
			scrollView = (ObservableScrollView) findView(ResourceIds.do_settings_content_scroll);
			accountInfoBar = findView(ResourceIds.do_settings_account_info_bar);
			// Posting defers the first color update to a later UI pass, because
			// updateAccountBarColor reads view heights and scroll positions.
			accountInfoBar.post(new AccountBarUpdater(this));
			scrollView.setOnScrollChangedListener(new SettingsScrollListener(this));
			toolbar = (Toolbar) findView(ResourceIds.settings_toolbar);
			toolbar.setNavigationOnClickListener(new SettingsNavigationListener(this));
			// Both locals come from the same resource; the title color is passed only to
			// setNavigationIcon.
			int toolbarTitleColor = ColorResources.ifttt_black;
			int toolbarBackgroundColor = ColorResources.ifttt_black;
			ToolbarUtils.styleToolbar(activity, AccountManager2.getInstance(activity).getAppType(), toolbar, ColorResources.font_dark_gray, toolbarBackgroundColor);
			ToolbarUtils.setNavigationIcon(activity, toolbar, toolbarTitleColor);
		} catch (ResponseException exception) {
			Logger.logException(exception);
		}
	}

	/**
	 * Chooses the bar color from how far the content bottom lies below the visible bottom edge.
	 * While that offset is zero or positive the full color is kept. Below zero the color blends
	 * toward transparent over a span equal to the bar's height: with a 100-pixel bar, an offset of
	 * -50 gives fraction 0.5, a half-way blend, and -100 or less gives fully transparent. A bar of
	 * height zero never reaches the division and turns transparent for any negative offset.
	 */
	final void updateAccountBarColor() {
		int fullColor = activity.getResources().getColor(ColorResources.background_settings_account_info_bar);
		int bottomOffset = scrollView.getChildAt(0).getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
		int effectScrollY = accountInfoBar.getHeight();
		if (bottomOffset < 0) {
			if (bottomOffset <= -effectScrollY) {
				fullColor = Color.TRANSPARENT;
			} else {
				float percentScrolled = bottomOffset / (float)-effectScrollY;
				fullColor = (Integer)new ArgbEvaluator().evaluate(percentScrolled, fullColor, Color.TRANSPARENT);
			}
		}
		accountInfoBar.setBackgroundColor(fullColor);
	}
}
