/*
 * Error Consumer singleton for the RxJava streams of MassiveDialFragment; it keeps no state.
 */
package app.clockface.actions;

import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;

import io.reactivex.functions.Consumer;

// Errors of the dial sending are ignored.
public final class MassiveDialErrorConsumer implements Consumer {
    public static final MassiveDialErrorConsumer INSTANCE = new MassiveDialErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for anything other than a Throwable.
        Throwable throwable = (Throwable) obj;
        int i = MassiveDialFragment.TAG;
    }
}
