/*
 * Applies a change to a text view for a progress value and an eased value.
 */
package com.valvidor.lib.views;

import android.widget.TextView;

public interface TextTransformer {
    void transform(TextView view, float percentComplete, float easingValue);
}
