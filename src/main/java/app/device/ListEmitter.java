/*
 * Observable source for one fixed list: each subscription emits that same list object as a single
 * item and then completes, so an empty list still produces one item.
 */
package app.device;

import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ListEmitter implements ObservableOnSubscribe {
    public final List list;

    public ListEmitter(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        emitter.onNext(list);
        emitter.onComplete();
    }
}
