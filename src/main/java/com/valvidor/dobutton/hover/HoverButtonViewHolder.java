/*
 * Holds the views of one hover-options row, looked up once when the holder is built so binding
 * does not search the row again.
 */
package com.valvidor.dobutton.hover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidor.dobutton.R;

public class HoverButtonViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView nameView;
    public final CompoundButton toggle;
    /**
     * The adapter shows this cover only over a disabled switch while the master switch is on, and
     * gives it the limit-toast touch listener.
     */
    public final FrameLayout disabledCover;

    public HoverButtonViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.hover_button_icon);
        nameView = (TextView) itemView.findViewById(R.id.hover_button_name);
        // Typed as CompoundButton, so the checked-change listeners used by the adapter work with
        // any checkable view in the row layout.
        toggle = (CompoundButton) itemView.findViewById(R.id.hover_button_switch);
        disabledCover = (FrameLayout) itemView.findViewById(R.id.hover_button_switch_disabled_cover);
    }

}
