/*
 * Probes a connected device for one GATT service and characteristic and, when both are found with
 * a client configuration descriptor, acts as a buttonless handler reporting protocol version 1.
 * The transfer runs through the inherited characteristic-based executeDfu, after one log line. The
 * characteristic found during the probe is kept in an instance field, and getCharacteristic hands
 * it to the parent class.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.utils.Log;

import java.util.UUID;

/**
 * **实验性功能**
 * Experimental buttonless DFU (SDK 12.x); only tried when the unsafe experimental
 * buttonless extra is set on the intent.
 */
public class ButtonlessDfuHandler extends CharacteristicDfuHandler {

    public static final UUID SERVICE_UUID_DEFAULT = new UUID(-8196551313441075360L, -6937650605005804976L);
    public static final UUID CHARACTERISTIC_UUID_DEFAULT = new UUID(-8196551313441075360L, -6937650605005804976L);

    public BluetoothGattCharacteristic characteristic;

    /**
     * These are static and mutable, so reassigning them changes the lookup for every instance
     * probed afterwards in the process. They start at the defaults above.
     */
    public static UUID serviceUuid = SERVICE_UUID_DEFAULT;
    public static UUID characteristicUuid = CHARACTERISTIC_UUID_DEFAULT;

    public ButtonlessDfuHandler(@NonNull Intent intent, @NonNull DfuBaseService service) {
        super(intent, service);
    }

    @Override
    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    @Override
    public int getProtocolVersion() {
        return 1;
    }

    @Override
    public boolean isButtonless() {
        return true;
    }

    /**
     * Succeeds only when the service exists and its characteristic carries the CCCD descriptor
     * needed for notifications. The intent is not read. The field is set only on success, so a
     * failed probe on a fresh instance leaves getCharacteristic returning null.
     */
    public boolean discoverCharacteristic(@NonNull Intent intent, @NonNull BluetoothGatt gatt) {
        final BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) return false;
        final BluetoothGattCharacteristic dfu = service.getCharacteristic(characteristicUuid);
        if (dfu == null || dfu.getDescriptor(CCCD_UUID) == null) return false;
        characteristic = dfu;
        return true;
    }

    @Override
    public void executeDfu(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        Log.i(tag, "Experimental buttonless service found -> SDK 12.x");
        // All transfer work is left to the parent class. This override only adds the log line.
        super.executeDfu(intent);
    }
}
