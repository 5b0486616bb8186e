/*
 * Shows a toast about the hover limit when the cover over a disabled recipe switch is pressed.
 */
package com.valvidor.dobutton.hover;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valvidor.dobutton.R;

class DisabledTouchListener implements View.OnTouchListener {

    final HoverButtonAdapter adapter;

    DisabledTouchListener(HoverButtonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 3 is the format argument, the same limit refreshMaxReached counts to.
            String text = adapter.owner.context.getResources().getString(R.string.hover_max_buttons, 3);
            Toast.makeText(adapter.owner.context, text, Toast.LENGTH_SHORT).show();
        }
        // Only ACTION_DOWN shows the toast, so one press gives one toast; returning false leaves
        // the event unconsumed.
        return false;
    }
}
