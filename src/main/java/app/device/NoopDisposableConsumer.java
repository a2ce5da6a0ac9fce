/*
 * Consumer that accepts any value, including null, and does nothing with it.
 */
package app.device;

import io.reactivex.functions.Consumer;

public final class NoopDisposableConsumer implements Consumer {
    public static final NoopDisposableConsumer INSTANCE = new NoopDisposableConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
