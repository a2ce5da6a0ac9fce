/*
 * Runnable that stops the welcome reveal animation and hands control back to the activity. It ends
 * and then cancels the illustration animator and the background animator, then calls
 * onRevealFinished.
 */
package app.welcome.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.dradanor.orunningplus.function.welcome.WelcomeActivity;

public final class WelcomeRevealCancelRunnable implements Runnable {

    public final ObjectAnimator illAnimator;
    public final Animator backgroundAnimator;
    public final WelcomeActivity welcomeActivity;

    public WelcomeRevealCancelRunnable(ObjectAnimator ia, Animator ba, WelcomeActivity wa) {
        illAnimator = ia;
        backgroundAnimator = ba;
        welcomeActivity = wa;
    }

    public final void run() {
        // end() moves each animator to its final values before cancel() runs. This leaves the
        // views in their end state, not frozen partway through the animation.
        illAnimator.end();
        illAnimator.cancel();
        backgroundAnimator.end();
        backgroundAnimator.cancel();

        welcomeActivity.onRevealFinished();
    }
}
