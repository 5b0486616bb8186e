/*
 * Brings the options screen in line with the ids the service reports as hovering: it marks
 * matching entries checked, sets the master switch and list dimming to match, redraws the list,
 * then recomputes the limit. The master switch listener is detached while this runs, so the
 * setChecked calls here send no add or remove requests.
 */
package com.valvidor.dobutton.hover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HoverStatusReceiver extends BroadcastReceiver {

    final HoverOptionsController owner;
    HoverStatusReceiver(HoverOptionsController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.masterSwitch.setOnCheckedChangeListener(null);
        final String[] hoveringIds = intent.getStringArrayExtra("EXTRA_RECIPE_IDS_HOVERING");

        int totalCount = 0;
        for (int i = 0; i < owner.recipes.size(); i++) {
            HoverRecipeEntry entry = owner.recipes.get(i);
            // containsString compares with equals, so each entry is counted once if its id appears
            // anywhere in the array.
            if (HoverOptionsController.containsString(hoveringIds, entry.recipe.id)) {
                totalCount++;
                entry.checked = true;
                // Only the first match turns the switch on and undims the list.
                if (!owner.masterSwitch.isChecked()) {
                    owner.masterSwitch.setChecked(true);
                    owner.recyclerView.setAlpha(1f);
                }
            } else {
                entry.checked = false;
            }
        }

        if (totalCount == 0) {
            // With no matches the switch goes off and the list dims to 0.34, the same alpha used
            // before any answer arrives.
            owner.masterSwitch.setChecked(false);
            owner.recyclerView.setAlpha(0.34f);
        }

        owner.adapter.notifyDataSetChanged();

        //Something went wrong - numbers should match up.
        if (totalCount != hoveringIds.length) {
            // Thrown when the matched count differs from the ids received, e.g. 3 ids but only 2
            // matched.
            throw new IllegalStateException("Count of hovering received hovering recipes: " +
                    hoveringIds.length + ".  Count of REAL hovering recipes: " + totalCount + ".");
        }

        // Reattached after all setChecked calls, so user toggles send updates again.
        owner.masterSwitch.setOnCheckedChangeListener(owner.masterSwitchListener);
        // Recomputed from the new checked flags; three checked entries reach the limit.
        owner.refreshMaxReached();
    }
}
