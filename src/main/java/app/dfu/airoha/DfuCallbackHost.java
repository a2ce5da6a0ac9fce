package app.dfu.airoha;

import android.bluetooth.BluetoothGattCallback;

/**
 * What a DFU host hands the service: the GATT callback of the transport it runs, and the user's
 * pause, resume and abort requests.
 */
public interface DfuCallbackHost {

    DfuCallback2 getCallback();

    void onErrorCode(int code);

    void abort();

    void pause();

    void resume();

    /** The link events a transport takes from the service's GATT client. */
    abstract class DfuCallback2 extends BluetoothGattCallback {
    }
}
