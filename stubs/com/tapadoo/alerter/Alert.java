// Stand-in for Alerter (com.tapadoo.alerter), not served by Maven Central.
package com.tapadoo.alerter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The banner view an alert is shown in; hiding it fades it out and takes it off the screen. */
public class Alert extends FrameLayout {
    private static final long HIDE_DURATION = 300L;

    public Alert(Context context) {
        super(context);
    }

    public Alert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Alert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fades the alert out, then removes it from its parent. */
    public void hide() {
        clearAnimation();
        animate().alpha(0f).setDuration(HIDE_DURATION).withEndAction(this::removeFromParent).start();
    }

    public void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
