// Stand-in for the FUNDO/KCT watch SDK's custom-dial push callback (com.valbelia.bluetooth.callback.ClockDialPushCallback).
package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.conn.ClockDialPushController;

/** Reports one push of a custom dial background: preparing, progress (0-100), validating, then an end. */
public interface ClockDialPushCallback {
    void onPreparing(ClockDialPushController controller);

    void onProgress(ClockDialPushController controller, int progress);

    void onValidating(ClockDialPushController controller);

    void onSuccess(ClockDialPushController controller);

    void onError(ClockDialPushController controller, Throwable throwable);

    void onCancelled(ClockDialPushController controller);

    /** Ends a push with an error, for a callback that may be absent. */
    static void notifyFailure(ClockDialPushCallback callback, ClockDialPushController controller, Throwable throwable) {
        if (callback != null) {
            callback.onError(controller, throwable);
        }
    }
}
