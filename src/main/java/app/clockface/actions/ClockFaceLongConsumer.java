/*
 * Shared no-op RxJava consumer for subscriptions that need an onNext handler but ignore the
 * emitted Long values.
 */
package app.clockface.actions;

import io.reactivex.functions.Consumer;

public final class ClockFaceLongConsumer implements Consumer<Long> {
    public static final ClockFaceLongConsumer INSTANCE = new ClockFaceLongConsumer();

    @Override
    public final void accept(Long aLong) {
        // The emitted value is ignored
    }
}
