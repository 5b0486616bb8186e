package com.valvidor.dobutton.hover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.widget.Toast;

import com.valvidor.dobutton.R;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;

class HoverSyncReceiver extends BroadcastReceiver {

    final HoverService service;

    HoverSyncReceiver(HoverService service) {
        this.service = service;
    }

    /**
     * Handles sync status broadcasts for hovering buttons: shows a toast on failure,
     * plays a checkmark animation on success, then reloads the channel icon.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        int status = intent.getIntExtra("EXTRA_SYNC_STATUS", -1);
        String recipeId = intent.getStringExtra("EXTRA_RECIPE_ID");
        String source = intent.getStringExtra("EXTRA_SOURCE");
        // Only broadcasts from the hover source are handled; every other source is ignored.
        if (!"BUTTON_HOVER".equals(source)) {
            return;
        }

        //Listener is only set if recipe is found.
        HoverTouchListener listener = null;
        for (HoverTouchListener hi : service.hoverItems) {
            if (hi.getRecipeId().equals(recipeId)) {
                listener = hi;
                break;
            }
        }

        // Ids with no hovering button are ignored.
        if (listener != null) {

            // Status 2 shows the failure toast and status 1 plays the checkmark; any other status
            // just reloads the icon with no delay.
            if (status == 2) {
                Toast.makeText(context, R.string.sending_recipe_failed, Toast.LENGTH_SHORT).show();
            }

            //Reload the icon right away, or after the checkmark animation on success.
            long delay = 0;
            PersonalRecipe personalRecipe = PersonalRecipeDao.getRecipe(recipeId);
            Channel channel = Channels.findChannel(personalRecipe.actionChannelId);

            //Get one instance of the image view.
            HoverImageView view = listener.getImageView();

            if (status == 1) {

                //Animate the loading icon out and scale the image back in with the checkmark.
                ViewCompat.animate(listener.getImageView().getHoverProgressBar())
                        .alpha(0f)
                        .withLayer()
                        .start();
                view.getHoverImageView().setScaleX(0.8f);
                view.getHoverImageView().setScaleY(0.8f);

                ViewCompat.animate(view.getHoverImageView())
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .withLayer()
                        .setListener(new CheckmarkAnimationListener(this, view))
                        .start();
                // Delays the icon reload so the checkmark stays visible for one second.
                delay = 1000L;
            }

            //Reload the channel icon after the delay.
            listener.getImageView().postDelayed(new DelayedImageLoadRunnable(this, view, channel), delay);
        }

    }

}
