package com.valvidor.dobutton.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import com.valvidor.lib.views.font.AvenirDemiTextView;

/**
 * Thin wrapper around an AvenirDemiTextView that forwards text and view
 * properties to the contained text view.
 */
public class HoverTextView extends AbsoluteLayout {

    /**
     * Every call below is forwarded to this child, so this layout's own alpha and translation stay
     * at their defaults.
     */
    private AvenirDemiTextView textView;

    public HoverTextView(Context context) {
        super(context);
        initTextView();
    }

    public HoverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    public HoverTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextView();
    }

    private void initTextView() {
        // Created in every constructor so the forwarding methods never see a null child.
        textView = new AvenirDemiTextView(getContext());
        addView(textView);
    }

    //Imitates a TextView.
    public void setTextAppearance(Context context, int textAppearance) {
        textView.setTextAppearance(context, textAppearance);
    }

    //Imitates a TextView.
    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }

    //Imitates a TextView.
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    //Imitates a TextView.
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    //Imitates a View.
    @Override
    public void setAlpha(float alpha) {
        textView.setAlpha(alpha);
    }

    //Imitates a View.
    @Override
    public float getAlpha() {
        // Reports the child's alpha, which is the value that setAlpha changes.
        return textView.getAlpha();
    }

    //Imitates a View.
    @Override
    public void setTranslationY(float translationY) {
        textView.setTranslationY(translationY);
    }

    //Imitates a View.
    @Override
    public float getTranslationY() {
        // Reports the child's translation, which is the value that setTranslationY changes.
        return textView.getTranslationY();
    }

}
