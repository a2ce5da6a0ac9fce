// Stand-in for HTextView (com.hanks.htextview), not served by Maven Central.
package com.hanks.htextview.evaporate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that changes its text with an "evaporate" effect: the old text rises and fades,
 * then the new text rises into place.
 */
public class EvaporateTextView extends AppCompatTextView {
    private static final long DURATION = 400L;
    private ValueAnimator animator;

    public EvaporateTextView(Context context) {
        super(context);
    }

    public EvaporateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaporateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows this text with the animation (on the view's thread). */
    public void animateText(final CharSequence text) {
        post(() -> startAnimation(text));
    }

    private void startAnimation(final CharSequence text) {
        if (animator != null) animator.cancel();
        final float rise = getTextSize() / 2f;
        animator = ValueAnimator.ofFloat(0f, 2f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean swapped;

            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float p = (Float) a.getAnimatedValue();
                if (p < 1f) {
                    setTranslationY(-rise * p);
                    setAlpha(1f - p);
                } else {
                    if (!swapped) {
                        swapped = true;
                        setText(text);
                    }
                    setTranslationY(rise * (2f - p));
                    setAlpha(p - 1f);
                }
            }
        });
        animator.start();
    }
}
