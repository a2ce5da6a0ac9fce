/*
 * Shared RxJava error consumer. Its accept reads only the AGPS screen's static class id and takes
 * no other action on the Throwable.
 */
package app.agps2;

import com.dradanor.orunningplus.function.agps.AGPSActivity;

import io.reactivex.functions.Consumer;

public final class AgpsErrorConsumer implements Consumer<Throwable> {
    public final static AgpsErrorConsumer INSTANCE = new AgpsErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        int i = AGPSActivity.classId;
    }
}
