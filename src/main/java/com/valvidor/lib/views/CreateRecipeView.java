/*
 * Lays out a one-row prompt of the word if, a trigger button, the word then and an action button,
 * with a message bubble floating above one of the buttons. initViews builds all seven children in
 * code and adds them in drawing order, so the message is drawn over the two bubble halves.
 * onMeasure fixes this view's size from the children's widths without consulting the parent's
 * limits. onLayout places the row around a line at recipeHeight, then anchors the bubble on the
 * button chosen by messageAnchor. The public setters attach click listeners and channel images to
 * the two buttons.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidor.lib.Dimens;
import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.image.ImageLoader;

public class CreateRecipeView extends ViewGroup {
    private ImageButton triggerButton;
    private ImageButton actionButton;
    private TextView ifTextView;
    private TextView thenTextView;
    private LinearLayout bubbleLeftView;
    private LinearLayout bubbleRightView;
    private TextView messageView;

    /**
     * Cached row size in pixels; -1 marks it as not yet measured.
     */
    private int recipeWidth;
    private int recipeHeight;

    /**
     * Read on every measure pass and used by onLayout as the row's starting x, so layout depends
     * on measure having run.
     */
    private int bubbleSidePadding;

    /**
     * Chooses the button the bubble points at; in this class it is only ever set to TRIGGER.
     */
    private RecipePart messageAnchor;

    public CreateRecipeView(Context context) {
        super(context);
        initViews();
    }

    public CreateRecipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CreateRecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        // With a null context no children are created and every child field stays null; the click
        // setters check for that.
        if (context != null) {
            recipeWidth = -1;
            recipeHeight = -1;
            messageAnchor = RecipePart.TRIGGER;

            context.getResources();
            LayoutInflater inflater = LayoutInflater.from(context);

            int padding = getResources().getDimensionPixelOffset(Dimens.generic_margin_padding_small);
            // Inflated with no parent, so addView gives each child default layout params, and only
            // this class's measure and layout code sizes and places them.
            ifTextView = (TextView) inflater.inflate(LayoutIds.create_recipe_word, null);
            ifTextView.setPadding(0, 0, padding, 0);
            ifTextView.setText(StringIds2.term_if);
            addView(ifTextView);

            thenTextView = (TextView) inflater.inflate(LayoutIds.create_recipe_word, null);
            thenTextView.setPadding(padding, 0, padding, 0);
            thenTextView.setText(StringIds2.term_then);
            addView(thenTextView);

            triggerButton = (ImageButton) inflater.inflate(LayoutIds.create_recipe_button, null);
            triggerButton.setImageResource(DrawableIds.create_recipe_trigger_selector);
            addView(triggerButton);
            actionButton = (ImageButton) inflater.inflate(LayoutIds.create_recipe_button, null);
            actionButton.setImageResource(DrawableIds.create_recipe_action_selector);
            addView(actionButton);

            // The bubble halves are plain layouts with background art. They are never measured and
            // get their bounds directly from layoutBubbles.
            bubbleLeftView = new LinearLayout(context);
            bubbleLeftView.setBackgroundResource(DrawableIds.ic_create_recipe_bubble_left);
            addView(bubbleLeftView);
            bubbleRightView = new LinearLayout(context);
            bubbleRightView.setBackgroundResource(DrawableIds.ic_create_recipe_bubble_right);
            addView(bubbleRightView);
            messageView = (TextView) inflater.inflate(LayoutIds.create_recipe_message, null);
            messageView.setText(context.getString(StringIds2.create_recipe_start_here));
            addView(messageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int topPadding = getResources().getDimensionPixelOffset(Dimens.create_recipe_padding_top);
        bubbleSidePadding = getResources().getDimensionPixelOffset(Dimens.create_recipe_bubble_side_padding);
        ifTextView.measure(widthMeasureSpec, heightMeasureSpec);
        thenTextView.measure(widthMeasureSpec, heightMeasureSpec);
        // Only the first pass measures the buttons and sizes the row, and later text changes do
        // not resize it. Example: words of 20 and 30 px, buttons of 48 px each and side padding of
        // 16 give 20+30+48+48+32 = 178 px wide; a top padding of 40 gives 88 px tall.
        if (recipeWidth < 0) {
            triggerButton.measure(widthMeasureSpec, heightMeasureSpec);
            actionButton.measure(widthMeasureSpec, heightMeasureSpec);
            recipeWidth = ifTextView.getMeasuredWidth() + thenTextView.getMeasuredWidth() +
                    triggerButton.getMeasuredWidth() + actionButton.getMeasuredWidth();
            recipeWidth += 2 * bubbleSidePadding;
            recipeHeight = topPadding + triggerButton.getMeasuredHeight();
        }
        // AT_MOST caps the message at the row width so layoutBubbles can keep it inside the row.
        messageView.measure(MeasureSpec.makeMeasureSpec(recipeWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec);
        setMeasuredDimension(recipeWidth, recipeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from bubbleSidePadding; words end 7dp above the recipeHeight
        // line and buttons end 7dp below it.
        int left = bubbleSidePadding;
        int yOffset = AppUtils.dpToPixels(7);
        layoutBelow(ifTextView, left, -yOffset);
        left += ifTextView.getMeasuredWidth();
        layoutBelow(triggerButton, left, yOffset);
        left += triggerButton.getMeasuredWidth();
        layoutBelow(thenTextView, left, -yOffset);
        left += thenTextView.getMeasuredWidth();
        layoutBelow(actionButton, left, yOffset);

        // This must run after the buttons are placed, because layoutBubbles reads the anchor's
        // left and top. Any anchor other than TRIGGER or ACTION throws.
        switch (messageAnchor) {
            case TRIGGER:
                layoutBubbles(triggerButton);
                break;
            case ACTION:
                layoutBubbles(actionButton);
                break;
            default:
                throw new IllegalStateException("MessageAbove value " + messageAnchor.name()
                        + " not supported.");
        }
    }

    /**
     * Places v with its bottom at recipeHeight plus yOffset; a negative offset pushes the view
     * up.
     */
    private void layoutBelow(View v, int left, int yOffset) {
        v.layout(left, recipeHeight - v.getMeasuredHeight() + yOffset,
                left + v.getMeasuredWidth(), recipeHeight + yOffset);
    }

    private void layoutBubbles(ImageButton anchor) {
        int middleDistanceFromBottom = AppUtils.dpToPixels(12);
        // The message is centred on the anchor, ends 12dp above its top and is clamped into
        // 0..recipeWidth. Example: an anchor at left 36 with width 48 gives centerX 60, so a 150
        // px message would start at -15; it is moved to 0 and ends at 150.
        int centerX = anchor.getLeft() + (anchor.getMeasuredWidth() / 2);
        int bottom = anchor.getTop() - middleDistanceFromBottom;
        int top = bottom - messageView.getMeasuredHeight();
        int left = centerX - (messageView.getMeasuredWidth() / 2);
        left = left < 0 ? 0 : left;
        int right = left + messageView.getMeasuredWidth();
        if (right > recipeWidth) {
            right = recipeWidth;
            left = right - messageView.getMeasuredWidth();
        }
        messageView.layout(left, top, right, bottom);
        // The halves split at centerX and run from the message top down to the anchor top, so they
        // also cover the 12dp gap.
        bubbleLeftView.layout(left, top, centerX, anchor.getTop());
        bubbleRightView.layout(centerX, top, right, anchor.getTop());
    }

    public void setTriggerClickListener(OnClickListener listener) {
        if (triggerButton != null) {
            triggerButton.setOnClickListener(listener);
        }
    }

    public void setActionClickListener(OnClickListener listener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    public void setTriggerChannel(String channelUrl) {
        ImageLoader.load(getContext(), triggerButton, channelUrl);
    }

    public void setActionChannel(String channelUrl) {
        ImageLoader.load(getContext(), actionButton, channelUrl);
    }
}
