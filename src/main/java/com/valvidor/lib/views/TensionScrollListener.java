package com.valvidor.lib.views;

/**
 * Follows the damped drag of a SwipeViewPager whose paging is off.
 */
public interface TensionScrollListener {
    /** Once per gesture, when the drag passes touch slop. */
    void onTensionStart();

    /** The current offset, while dragging and while it springs back. */
    void onTensionChanged(float tension);

    /** When the offset is back at zero after a release. */
    void onTensionEnd();
}
