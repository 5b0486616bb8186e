package com.valvidor.lib.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.valvidor.lib.ColorRes;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.login.SettingsOptionsView;
import com.valvidor.lib.toolbar.ToolbarUtils;

/**
 * Hosts the options view under the app's toolbar; the up arrow closes it.
 */
public class OptionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ToolbarUtils.createToolbar(this, root, ColorRes.ifttt_black);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        root.addView(new SettingsOptionsView(this).getContentView());
        setContentView(root);
        setTitle(StringIds2.title_options);
    }
}
