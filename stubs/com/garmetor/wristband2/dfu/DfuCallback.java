// Stand-in for the FITCLOUD watch SDK's upgrade callback (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.dfu;

/** Progress of a firmware or dial upgrade. */
public interface DfuCallback {
    /** 1 checking the file, 2 checking DFU mode, 3 finding the DFU device, 4 sending. */
    void onStateChanged(int state, boolean currentDevice);

    void onProgressChanged(int progress);

    void onSuccess();

    void onError(int errorType, int errorCode);
}
