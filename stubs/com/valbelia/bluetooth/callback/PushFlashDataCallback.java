// Stand-in for the FUNDO/KCT watch SDK's flash-push callback (com.valbelia.bluetooth.callback.PushFlashDataCallback).
package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.conn.PushFlashDataController;

/** Reports one push of a data file (a dial, for example) into the watch's flash. */
public interface PushFlashDataCallback {
    void onPrePush(PushFlashDataController controller, long totalBytes, long totalCount);

    void onProgress(PushFlashDataController controller, int packTotal, int packCurrent, long dataTotal, long dataCurrent);

    void onSuccess(PushFlashDataController controller);

    void onError(PushFlashDataController controller, Throwable throwable);

    void onCancelled(PushFlashDataController controller);
}
