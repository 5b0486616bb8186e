package com.valvidor.lib.dolib.view;

import android.app.Activity;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.apps.SessionTracker;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.NamedValue;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.sync.FailedNotifier;
import com.valvidor.lib.views.status.StatusDotsView;

/**
 * One status dot per recipe run still on its way to the server, tagged with the run's event id
 * and coloured like the recipe's action channel. A run reported sent finishes its dot.
 */
public class StatusDotsPresenter {
    private final StatusDotsView statusDots;
    private final View touchTarget;
    private boolean registered;

    public StatusDotsPresenter(StatusDotsView statusDots, View touchTarget) {
        this.statusDots = statusDots;
        this.touchTarget = touchTarget;
        // Registers right away, even before the view is attached; the listener then follows attach
        // and detach.
        BusProvider.getBus().register(this);
        registered = true;
        touchTarget.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The flag keeps registering and unregistering paired, so the bus never sees this
                // presenter twice in a row.
                if (!registered) {
                    BusProvider.getBus().register(StatusDotsPresenter.this);
                    registered = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (registered) {
                    BusProvider.getBus().unregister(StatusDotsPresenter.this);
                    registered = false;
                }
            }
        });
    }

    /**
     * Starts a run of the recipe: a new pending event id, and a dot tagged with it.
     *
     * @return the event id to send the run with.
     */
    public String removePage(String recipeId) {
        // The event id is created before the dot so the dot can carry it as its tag.
        String eventId = SessionTracker.getInstance().newSessionId();
        PersonalRecipe recipe = PersonalRecipeDao.getRecipe(recipeId);
        statusDots.addDot(eventId, AppUtils.channelColorWithDefault(Channels.findChannel(recipe.actionChannelId), statusDots.getContext()));
        touchTarget.setEnabled(true);
        return eventId;
    }

    /**
     * Sent by SendEventTask with the event id of a run that reached the server.
     */
    @Subscribe
    public void onEventSent(NamedValue sent) {
        // The event id arrives as the value's name; it leaves the pending ids and its dot is
        // removed by the same id.
        SessionTracker.getInstance().removePendingId(sent.getName());
        statusDots.removeDot(sent.getName());
    }

    /**
     * Stops every pending run: their stored events are deleted and the dots cleared.
     */
    public void clearAll(Activity activity) {
        // The pending ids go first, then the dots. Disabling the touch target undoes the enabling
        // that removePage does.
        SessionTracker.getInstance().clearPendingIds();
        statusDots.clear();
        touchTarget.setEnabled(false);
        // Runs after the pending ids are cleared so the notification reflects the empty state.
        FailedNotifier.refreshFailedNotification(activity);
    }
}
