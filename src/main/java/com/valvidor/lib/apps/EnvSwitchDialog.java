/*
 * Builds and shows a dialog that lets non-release builds pick the PROD, STAGING or LOCAL
 * environment. The fields are filled from stored preferences and the spinner starts at the stored
 * environment. EnvSpinnerListener then records changes in selectedEnv and shows or hides the local
 * fields. OK hands the fields to EnvSaveClickListener, which logs out and then saves; Cancel only
 * dismisses.
 */
package com.valvidor.lib.apps;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.EnvResources;
import com.valvidor.lib.BuildType;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;

public class EnvSwitchDialog {
	/**
	 * Written by EnvSpinnerListener and read by EnvSaveCallback when saving.
	 */
	Environment2 selectedEnv;

	/**
	 * Used to inflate the views and read preferences, and, through the listeners, to log out and
	 * save.
	 */
	Context context;

	public EnvSwitchDialog(Context c) {
		this.context = c;
	}

	public void show2(final SettingsActions actions) {
		// A release build, or a failure to read the config, returns without showing anything.
		try {
			BuildType buildType = ConfigManager.getConfig(context).getChannel();
			if (BuildType.RELEASE.equals(buildType)) {
				return;
			}
		} catch (ResponseException ex) {
			ex.printStackTrace();
			return;
		}

		// Inflated without a parent; setView below attaches the view to the dialog.
		var view = LayoutInflater.from(context).inflate(LayoutIds.view_local_env_url, null);
		var inputContainer = (LinearLayout) view.findViewById(IdResources.local_env_url_params_container);
		var spinner = (Spinner) view.findViewById(IdResources.local_env_url_spinner);
		var feedUrl = (EditText) view.findViewById(IdResources.local_env_url_feed_url_edt);
		feedUrl.setText(AppPreferences.getLocalEnvFeedUrl(context));
		// Puts the cursor before the last character, or at the start when the stored value is
		// empty.
		feedUrl.setSelection(Math.max(0, feedUrl.getText().length() - 1));

		var apiUrl = (EditText) view.findViewById(IdResources.local_env_url_api_url_edt);
		apiUrl.setText(AppPreferences.getLocalEnvApiUrl(context));
		apiUrl.setSelection(Math.max(0, apiUrl.getText().length() - 1));

		var doUrl = (EditText) view.findViewById(IdResources.local_env_url_do_url_edt);
		var clientKey = (EditText) view.findViewById(IdResources.local_env_url_client_key_edt);
		clientKey.setText(AppPreferences.getLocalEnvClientKey(context));

		var clientSecret = (EditText) view.findViewById(IdResources.local_env_url_client_secret_edt);
		clientSecret.setText(AppPreferences.getLocalEnvClientSecret(context));

		spinner.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
		spinner.setAdapter(
				ArrayAdapter.createFromResource(context, EnvResources.envs, android.R.layout.simple_dropdown_item_1line));
		Environment2 currentEnv = AppPreferences.getEnvironment(context);

		// Spinner positions must match the order of EnvResources.envs: 0 PROD, 1 STAGING, 2 LOCAL.
		switch (currentEnv) {
			// Unknown values fall through to PROD, which keeps the spinner at its default position
			// 0.
			default:
			case PROD:
				inputContainer.setVisibility(View.GONE);
				break;
			case STAGING:
				spinner.setSelection(1);
				inputContainer.setVisibility(View.GONE);
				break;

			case LOCAL:
				spinner.setSelection(2);
				inputContainer.setVisibility(View.VISIBLE);
				break;
		}

		// From here on the listener shows or hides the container; the initial state was set by the
		// switch above.
		spinner.setOnItemSelectedListener(new EnvSpinnerListener(this, inputContainer));

		// Title, message, custom view and both buttons are set on one builder, which is then
		// created and shown at once.
		final var builder = new AlertDialog.Builder(context);
		builder.setTitle(StringIds2.env_switch)
				.setMessage(StringIds2.message_change_environment)
				.setView(view)
				.setPositiveButton(StringIds2.message_ok,
						new EnvSaveClickListener(this, actions, feedUrl, apiUrl, doUrl, clientKey, clientSecret))
				.setNegativeButton(StringIds2.cancel, new DismissClickListener(this)).create().show();
	}

}
