package com.valvidor.lib.views.status;

import android.media.MediaPlayer;

/**
 * Frees the player once the success sound has played.
 */
class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final DotView dot;

    SoundCompletionListener(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A released player can't be used again, so each sound needs a new one.
        mediaPlayer.release();
    }
}
