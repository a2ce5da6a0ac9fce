package app.device;

import java.util.List;
import l.c.x;
import l.c.y;
import n.r.c.Intrinsics;

/**
 * Emits the captured list as a single item, then completes. The list is passed on as it is.
 */
public final class ListEmitter implements y {
    public final List list;

    public ListEmitter(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(x emitter) {
        List list = this.list;
        Intrinsics.f(list, "$list");
        Intrinsics.f(emitter, "emitter");
        emitter.onNext(list);
        emitter.onComplete();
    }
}
