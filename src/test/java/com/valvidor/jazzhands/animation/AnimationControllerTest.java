/*
 * Checks that AnimationController moves each view, found by id in a page, by the animations
 * registered for that id, scaled by the progress given to applyAnimations.
 */
package com.valvidor.jazzhands.animation;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make Path hold real geometry, so positions along it can be measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationControllerTest {

    /** Half way through the scroll, a path animation's view sits half way along its path, and a translation's half its distance. */
    @Test
    public void pathAndTranslationAnimationsMoveTheirViewsWithTheProgress() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        View onPath = new View(page.getContext());
        onPath.setId(1);
        View translated = new View(page.getContext());
        translated.setId(2);
        page.addView(onPath);
        page.addView(translated);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(200, 100);

        AnimationController controller = new AnimationController();
        // Animations are keyed by view id; ids 1 and 2, set above, link each view to its
        // animation.
        controller.addAnimations(1, new PathAnimation(path));
        controller.addAnimations(2, new TranslationAnimation(300, -40));
        controller.applyAnimations(page, 0.5f, 0);

        // The path runs from (0, 0) to (200, 100), so half way is (100, 50), allowed 1 px for path
        // measurement; the translation (300, -40) at 0.5 gives (150, -20) exactly.
        assertEquals(100, onPath.getTranslationX(), 1);
        assertEquals(50, onPath.getTranslationY(), 1);
        assertEquals(150, translated.getTranslationX(), 0);
        assertEquals(-20, translated.getTranslationY(), 0);
    }
}
