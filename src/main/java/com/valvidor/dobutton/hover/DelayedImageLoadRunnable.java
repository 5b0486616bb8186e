/*
 * Reloads a channel's large icon into a hovering button after being posted with a delay, hiding
 * the image first and letting ImageLoadCallback fade it back in once Picasso finishes.
 */
package com.valvidor.dobutton.hover;

import com.valvidor.lib.object.Channel;
import com.squareup.picasso.Picasso;

class DelayedImageLoadRunnable implements Runnable {

    final HoverSyncReceiver receiver;
    final HoverImageView imageView;
    final Channel channel;

    DelayedImageLoadRunnable(HoverSyncReceiver receiver,
                             HoverImageView imageView, Channel channel) {
        this.receiver = receiver;
        this.imageView = imageView;
        this.channel = channel;
    }

    @Override
    public void run() {
        // Alpha 0 keeps the old image hidden until the load callback animates it back to 1.
        imageView.getHoverImageView().setAlpha(0f);
        Picasso.with(receiver.service)
                .load(channel.largeVariantImageUrl)
                .into(imageView.getHoverImageView(), new ImageLoadCallback(this));
        // Runs right after the load is started, without waiting for Picasso to finish.
        imageView.setEnabled(true);
    }
}
