/*
 * Shared no-op RxJava error consumer that lets a subscription swallow errors instead of leaving
 * them unhandled.
 */
package app.clockface.actions;

import io.reactivex.functions.Consumer;

public final class ClockFaceErrorConsumer implements Consumer<Throwable> {
    public static final ClockFaceErrorConsumer INSTANCE = new ClockFaceErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        // The error is ignored
    }
}
