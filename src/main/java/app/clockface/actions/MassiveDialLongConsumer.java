/*
 * Shared no-op RxJava consumer for subscriptions that need an onNext handler for Long values but
 * use none of them.
 */
package app.clockface.actions;

import io.reactivex.functions.Consumer;

public final class MassiveDialLongConsumer implements Consumer<Long> {
    public static final MassiveDialLongConsumer INSTANCE = new MassiveDialLongConsumer();

    @Override
    public final void accept(Long aLong) {
        // The emitted value is ignored
    }
}
