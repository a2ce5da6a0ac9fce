/*
 * RxJava action with no effect beyond reading the HealthDataService instance.
 */
package app.device;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // io.reactivex.functions.Action
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
    }
}
