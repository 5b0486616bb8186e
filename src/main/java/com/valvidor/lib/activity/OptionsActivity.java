package com.valvidor.lib.activity;

import android.os.Bundle;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.login.SettingsOptionsView;

/**
 * Hosts the options view under the app's toolbar; the up arrow closes it.
 */
public class OptionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentRoot(true).addView(new SettingsOptionsView(this).getContentView());
        setTitle(StringIds2.title_options);
    }
}
