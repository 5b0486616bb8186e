/*
 * Drives a settings screen for one activity. It fills in the version, rate and signed-in texts,
 * wires the option rows and the debug environment switch, and starts the feedback, rate, channels,
 * options and sign-out flows. Most actions log an analytics event first, then start an activity or
 * show a dialog. Sign-out and the environment switch go through dialogs whose listeners log out
 * and report progress to a SettingsActions.
 */
package com.valvidor.lib.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.BuildType;
import com.valvidor.lib.Dimens;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.activity.OptionsActivity;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.TagBase;
import com.valvidor.lib.object.User;
import com.valvidor.lib.views.WebNavigator;

public class SettingsPresenter {

	/**
	 * Shared with the listener classes, which read it to show dialogs and toasts, track analytics
	 * and finish the screen.
	 */
	final Activity activity;

	public SettingsPresenter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Binds the app version and assigns a long click listener to environment switch.
	 * @param version The TextView that displays the app version
	 */
	public void bindVersion(TextView version, SettingsActions callback) {
		// getVersionName returns null when the package is not found, and the format string then
		// receives null.
		String versionName = activity.getString(StringIds2.settings_version, getVersionName());
		version.setText(versionName);

		try {
			BuildType buildType = ConfigManager.getConfig(activity).getChannel();
			// Only DEBUG and DEVELOPMENT builds get the long-press switch; if reading the config
			// fails, the switch stays unbound.
			if (BuildType.DEBUG.equals(buildType) || BuildType.DEVELOPMENT.equals(buildType)) {
				bindEnvSwitch(version, callback);
			}
		} catch (ResponseException e) {
			// ignore.
		}

	}

	public void bindRateButton(Button button) {
		String appName = AppUtils.getAppDisplayName(activity);
		String title = activity.getString(StringIds2.settings_rate, appName);
		button.setText(title);
	}

	public void bindSignedInUser(TextView signedInUser) {
		User user = AccountManager2.getInstance(activity).getUser();
		// Leaves the text unchanged if there is no user, no login or no view.
		if (user != null && user.login != null && signedInUser != null) {
			signedInUser.setText(Html.fromHtml(activity.getString(StringIds2.signed_in_as, user.login)));
		}
	}

	public void bindOption(View view, boolean lollipop, final SettingsOption option, final SettingsOptionCallback callback) {
		// Elevation is set only when asked for and the device runs Lollipop or later, where
		// View.setElevation exists.
		if (lollipop && AppUtils.isLollipopOrLater()) {
			view.setElevation(activity.getResources().getDimensionPixelSize(Dimens.do_card_shadow_elevation));
		}

		view.setOnClickListener(new OptionViewClickListener(this, callback, option));
	}

	public String getVersionName() {
		String versionName = null;
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// ignore
		}
		return versionName;
	}

	public void openOptions() {
		AnalyticsTracker.getInstance(activity).track("options");
		Intent intent = new Intent(activity, OptionsActivity.class);
		activity.startActivity(intent);
	}

	public void openScreen(Class c) {

		AnalyticsTracker.getInstance(activity).track("settings_intro");
		Intent intent = new Intent(activity, c);
		// The same intro analytics event is logged whatever class is opened.
		intent.putExtra("com.valvidor.core.login.show_login", false);
		activity.startActivity(intent);
	}

	public void showFeedback(FragmentManager fragmentManager) {
		// The fragment is shown only after the user fetch succeeds, since it needs the login.
		new UserApi(activity).fetchUser(new FeedbackUserCallback(this, fragmentManager));
	}

	public void openRateMarket() {
		AnalyticsTracker.getInstance(activity).track("settings_rate");
		// Opens the store page directly, without the resolve check or the lock that RateDialog
		// uses.
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(marketIntent);
	}

	public void openChannels() {
		AnalyticsTracker.getInstance(activity).track("settings_channels");
		WebNavigator.openChannels(activity);
		BusProvider.getBus().post(new TagBase());
	}

	public void confirmSignOut(SettingsActions callback) {
		AnalyticsTracker.getInstance(activity).track("logout");
		// The dialog is cancelable, so back or an outside tap closes it without the cancel
		// button's analytics event.
		new AlertDialog.Builder(activity)
				.setTitle(StringIds2.settings_sign_out_confirm)
				.setCancelable(true)
				.setNegativeButton(StringIds2.cancel, new SignOutCancelListener(this))
				.setPositiveButton(StringIds2.settings_sign_out, new SignOutClickListener(this, callback))
				.create().show();
	}

	private void bindEnvSwitch(TextView view, SettingsActions actions) {
		view.setOnLongClickListener(new DebugLongClickListener(this, actions));
	}
}
