/*
 * Maps the spinner position to the dialog's selected environment and shows the URL fields only for
 * LOCAL.
 */
package com.valvidor.lib.apps;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.valvidor.lib.Environment2;

class EnvSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EnvSwitchDialog dialog;
    final LinearLayout urlParamsLayout;

    EnvSpinnerListener(EnvSwitchDialog dialog, LinearLayout urlParamsLayout) {
        this.dialog = dialog;
        this.urlParamsLayout = urlParamsLayout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, and any position other than 1 or 2, falls through to PROD; for example,
        // position 3 selects PROD.
        switch (position) {
            default:
            case 0:
                dialog.selectedEnv = Environment2.PROD;
                break;

            case 1:
                dialog.selectedEnv = Environment2.STAGING;
                break;

            case 2:
                dialog.selectedEnv = Environment2.LOCAL;
                break;
        }

        // LOCAL shows the URL and client fields; other choices hide them with GONE, so they take
        // no space.
        var visibility = dialog.selectedEnv.equals(Environment2.LOCAL) ? View.VISIBLE : View.GONE;
        urlParamsLayout.setVisibility(visibility);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
