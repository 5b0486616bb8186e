/*
 * Shows one channel's action screen. The Channel taken from the EXTRA_CHANNEL extra is handed to a
 * ChannelActionController, whose content view is inserted under the toolbar. Up and back both ask
 * the controller first through handleBack, and close the activity only when it returns false.
 * Every exit, including finish calls from onActivityResult, goes through closeActivity so the back
 * transition is applied. The controller is reset when the activity is destroyed.
 */
package com.valvidor.lib.dolib.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.ChannelActionController;
import com.valvidor.lib.object.Channel;

public class ChannelActionActivity extends AppCompatActivity {
	private ChannelActionController controller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);

		setContentView(LayoutRes.activity_channel_action);

		RelativeLayout rootView = (RelativeLayout)findViewById(ResourceIds.root);
		Toolbar toolbar = (Toolbar)findViewById(ResourceIds.toolbar);
		// The shadow view is stored on the toolbar as its tag, so code given only the toolbar can
		// reach it.
		toolbar.setTag(findViewById(ResourceIds.toolbar_shadow));
		setSupportActionBar(toolbar);

		Channel channel = (Channel)getIntent().getSerializableExtra("EXTRA_CHANNEL");

		controller = new ChannelActionController(this, toolbar, rootView, channel);

		// This assumes the controller's content view already has RelativeLayout parameters; the
		// BELOW rule keeps it from drawing under the toolbar.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)controller.getContentView().getLayoutParams();
		layoutParams.addRule(RelativeLayout.BELOW, ResourceIds.toolbar);
		controller.getContentView().setLayoutParams(layoutParams);
		// Index 1 places the view right after the root's first child.
		rootView.addView(controller.getContentView(), 1);

		int titleColor = getResources().getColor(ColorResources.channel_action_title_color);
		Drawable upArrow = ContextCompat.getDrawable(this, DrawableResources.ic_menu_navigation_arrow);
		// mutate keeps the tint from spreading to other users of the same drawable resource.
		upArrow.mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);

		toolbar.setTitleTextColor(titleColor);
		// The extra must hold a Channel, because its name becomes the title.
		setTitle(channel.name);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		if (item.getItemId() == android.R.id.home) {
			// true marks the up button here, while onBackPressed passes false for the back key.
			if (!controller.handleBack(true)) {
				closeActivity();
			}
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onBackPressed() {
		if (!controller.handleBack(false)) {
			closeActivity();
		}
	}

	@Override
	public void finish() {
		closeActivity();
	}

	private void closeActivity() {
		// Calling super.finish avoids recursing into the overridden finish.
		super.finish();
		ActivityNavigator.applyBackTransition(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The controller is null if onCreate never reached its creation.
		if (controller != null) {
			controller.reset();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 17:
			if (resultCode == RESULT_OK && data != null) {
				String personalRecipeId = data.getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID");

				Intent resultData = new Intent();
				resultData.putExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID", personalRecipeId);
				setResult(RESULT_OK, resultData);
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
