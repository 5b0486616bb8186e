package com.valvidor.jazzhands.animation;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds, for each view id, the transformers that move that view on every page.
 */
public class JazzHandsAnimationPresenter {
    private final SparseArray<JazzHandsTransformer[]> transformers = new SparseArray<>();
    public boolean disableLayer;

    public void apply(int viewId, JazzHandsTransformer[] viewTransformers) {
        // A later call with the same view id replaces that id's transformers rather than adding to
        // them.
        transformers.put(viewId, viewTransformers);
    }

    public boolean shouldDisableLayer() {
        return disableLayer;
    }

    /**
     * A page without a view of a given id is left alone for that id.
     */
    public void transformPage(View page, float position, float translateXCompensation) {
        for (int i = 0; i < transformers.size(); i++) {
            View view = page.findViewById(transformers.keyAt(i));
            if (view != null) {
                for (JazzHandsTransformer transformer : transformers.valueAt(i)) {
                    // Transformers of one id run in array order on the same view, so later ones
                    // can overwrite what earlier ones set.
                    transformer.transform(view, position, translateXCompensation);
                }
            }
        }
    }
}
