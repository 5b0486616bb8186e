package com.valvidor.jazzhands.animation;

/**
 * Listens on progress for a single animation
 */
public interface ProgressListener {
    /**
     * Update the animation with the new progress value.
     */
    void onProgress(float progress);
}
