/*
 * Collects page transformers and attaches them to chosen pages of a JazzHandsViewPager through an
 * animation presenter, reusing the pager's own presenter when it has one. Calls chain from create
 * through any number of addTransformers to apply.
 */
package com.valvidor.jazzhands;

import com.valvidor.jazzhands.animation.JazzHandsAnimationPresenter;
import com.valvidor.jazzhands.animation.JazzHandsTransformer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A builder for setting up view pager transformations.
 * ex)
 * JazzHandsBuilder
 *      .create(pager)
 *      .addTransformers(translationTransform, alphaTransform)
 *      .apply(0, 1)
 */
public class JazzHandsBuilder {
    private boolean useAnimation;
    private int pendingPage = -1;
    private JazzHandsViewPager pager;
    private JazzHandsAnimationPresenter presenter;
    private ArrayList<JazzHandsTransformer> transformers;

    private JazzHandsBuilder(JazzHandsViewPager pager) {
        this.pager = pager;

        if (this.pager.hasAnimationPresenter()) {
            presenter = pager.getJazzHandsAnimationPresenter();
        } else {
            presenter = new JazzHandsAnimationPresenter();
        }

        transformers = new ArrayList<JazzHandsTransformer>();
    }

    public static JazzHandsBuilder create(JazzHandsViewPager pager) {
        return new JazzHandsBuilder(pager);
    }

    public JazzHandsBuilder addTransformers(JazzHandsTransformer... transformers) {
        Collections.addAll(this.transformers, transformers);
        return this;
    }

    /**
     * Installs the presenter on the pager, then gives each listed page the same snapshot of the
     * collected transformers.
     */
    public void apply(int... pages) {
        pager.setPresenter(presenter, useAnimation);

        if (pendingPage >= 0) {
            pager.setCurrentItem(pendingPage);
        }

        JazzHandsTransformer[] transformers = new JazzHandsTransformer[this.transformers.size()];
        this.transformers.toArray(transformers);

        for (int position : pages) {
            presenter.apply(position, transformers);
        }

        // Clearing lets one builder collect a new set for other pages; with no pages given, the
        // collected transformers are simply dropped.
        this.transformers.clear();
    }
}
