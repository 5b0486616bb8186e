package com.valvidor.lib.dolib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.object.Channel;

import java.util.ArrayList;

/**
 * The round DO button of a recipe page, filled with the recipe's channel colour. A touch is
 * reported to the listeners as a press, drags and a release, each with where the finger is
 * relative to the button.
 */
public class AnimatedButton extends View {
    /**
     * Listeners are called in the order they were added; duplicates are ignored.
     */
    private final ArrayList<ButtonPressListener> listeners = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Black until setChannel is called.
     */
    private int channelColor = Color.BLACK;
    /**
     * Zero stands for no page on that side, which onDraw treats as keeping the channel colour.
     */
    private int previousPageColor;
    private int nextPageColor;
    private float pageOffset;
    private boolean doButtonEnabled = true;
    private boolean pressed;

    public AnimatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setChannel(Channel channel) {
        channelColor = AppUtils.channelColorWithDefault(channel, getContext());
        invalidate();
    }

    public void addButtonListener(ButtonPressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A disabled button ignores touches, so a press cannot be sent twice while its animation plays.
     */
    public void setDoButtonEnabled(boolean enabled) {
        doButtonEnabled = enabled;
    }

    public void setNextPageColor(int color) {
        nextPageColor = color;
    }

    public void setPreviousPageColor(int color) {
        previousPageColor = color;
    }

    /**
     * Moves the button by a share of the pager's tension offset.
     */
    public void setDoButtonTranslation(float tension, float factor) {
        // Example: a tension of 100 with a factor of 0.5 moves the button 50px.
        setTranslationX(tension * factor);
    }

    /**
     * Blends the fill toward the colour of the page it scrolls to: position -1 is the next page's
     * colour, 1 the previous page's. A side with no page (colour 0) keeps this page's colour.
     */
    public void setPageOffset(float position) {
        pageOffset = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int neighbourColor = pageOffset < 0 ? nextPageColor : previousPageColor;
        // Example: an offset of -0.5 draws halfway between the channel colour and the next page's
        // colour. The blend is capped at 1, and a fully transparent black neighbour counts as no
        // page.
        int color = neighbourColor == 0 ? channelColor
                : ColorUtils.blendARGB(channelColor, neighbourColor, Math.min(1f, Math.abs(pageOffset)));
        // A held press darkens the fill.
        fillPaint.setColor(pressed ? ColorUtils.blendARGB(color, Color.BLACK, 0.3f) : color);
        // The circle fits the shorter side, and the label scales with it at 0.6 of the radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fillPaint);
        textPaint.setTextSize(radius * 0.6f);
        // Ascent is negative, so subtracting half of ascent plus descent centres the label's
        // glyphs vertically.
        canvas.drawText("DO", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!doButtonEnabled) {
            // Returning false leaves the touch unconsumed, so this view gets none of the gesture's
            // later events.
            return false;
        }
        // Edges count as within, from 0 to the width or height inclusive.
        RelativePosition position = event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()
                ? RelativePosition.WITHIN : RelativePosition.OUTSIDE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressedState(true);
                for (ButtonPressListener listener : listeners) {
                    listener.onPress();
                }
                // Consuming the down event is what makes the moves and the release come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                setPressedState(position == RelativePosition.WITHIN);
                for (ButtonPressListener listener : listeners) {
                    listener.onDrag(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressedState(false);
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture is always reported as released outside, whatever the
                    // last finger position was.
                    position = RelativePosition.OUTSIDE;
                }
                for (ButtonPressListener listener : listeners) {
                    listener.onRelease(position);
                }
                return true;
            default:
                // Other actions are consumed so the gesture keeps coming to this view.
                return true;
        }
    }

    private void setPressedState(boolean pressed) {
        // Redraws only when the pressed state changes, not on every move.
        if (this.pressed != pressed) {
            this.pressed = pressed;
            invalidate();
        }
    }
}
