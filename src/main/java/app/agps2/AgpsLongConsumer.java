/*
 * Shared RxJava consumer of Long values. Its accept ignores the value and reads only the AGPS
 * screen's static id.
 */
package app.agps2;

import com.dradanor.orunningplus.function.agps.AGPSActivity;

import io.reactivex.functions.Consumer;

public final class AgpsLongConsumer implements Consumer<Long> {
    public final static AgpsLongConsumer INSTANCE = new AgpsLongConsumer();

    @Override
    public final void accept(Long l) {
        int i = AGPSActivity.classId;
    }
}
