/*
 * Drives a DFU over the service named by DfuProfileUuids in one of two ways, chosen during
 * discovery. In legacy mode it hands the image to a DfuTransfer and receives that library's log
 * output and completion or error callbacks through this class. It then blocks on the shared lock
 * until one of those callbacks, or an abort, wakes it. Otherwise it writes an enter-DFU command to
 * the control characteristic, waits for or forces a disconnect, scans for the device in DFU mode
 * and restarts the service with a copied intent. An attempt count kept in an extra stops the
 * restarts after three passes. The inner callback stores control notifications and write results
 * in inherited fields and wakes waiters.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.dfu.core.DfuUuids;
import app.dfu.core.impl.scanner.mode.DfuModeScanner;
import app.vendor.dfu.core.profile.gatt.DfuProfileUuids;
import app.vendor.dfu.core.task.upgrade.transfer.DfuListener;
import app.vendor.dfu.core.task.upgrade.transfer.DfuTransfer;
import app.vendor.dfu.log.DfuLogger;
import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.le.scanner.ScanResult;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;
import support.app.ble.common.util.AddressConverter;

import java.util.UUID;

public class GoodixDfuHandler extends BaseDfuTransport implements DfuLogger, DfuListener {
    public final static byte[] ENTER_DFU_COMMAND = { 68, 79, 79, 71 /* DOOG */};

    /**
     * Returned by getCallback, so GATT events for this transport are routed into the inner class
     * below.
     */
    public final GoodixGattCallback gattCallback = new GoodixGattCallback();

    public BluetoothGattCharacteristic controlCharacteristic;
    public boolean legacyDfu;
    /**
     * Both fields are written by the DfuTransfer listener callbacks and read by the wait loop in
     * executeDfu. They are reset at the start of each legacy run.
     */
    public boolean transferComplete;
    public Throwable transferError;

    public class GoodixGattCallback extends BaseDfuTransport.BaseGattCallback {

        @Override
        public void reset() {
            super.reset();
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final UUID uuid = characteristic.getUuid();

            // Only notifications from the control characteristic are handled. The value is stored
            // in lastNotification before the waiter is woken, so it is visible when the waiter
            // resumes.
            if (DfuProfileUuids.controlUuid.equals(uuid)) {
                final byte[] value = characteristic.getValue();
                debug("Notification received from " + characteristic.getUuid() + ", value 0x" + formatValue(characteristic));
                service.log(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + formatValue(characteristic));
                lastNotification = value;
                wakeUp();
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt,
                                          final BluetoothGattCharacteristic characteristic, final int status) {
            final UUID uuid = characteristic.getUuid();

            if (DfuProfileUuids.controlUuid.equals(uuid)) {
                // A failed write still counts as a response when ignoreErrors is set. Otherwise
                // the status is kept with bit 0x4000 added, and responded stays false; for
                // example, status 133 (0x85) becomes 0x4085.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    debug("Data written to " + uuid + ", value 0x" + formatValue(characteristic));
                    service.log(1, "Data written to " + uuid + ", value 0x" + formatValue(characteristic));
                    responded = true;
                } else {
                    if (ignoreErrors) {
                        responded = true;
                    } else {
                        Log.e(tag, "Characteristic write error: " + status);
                        service.log(1, "Characteristic write error: " + status);
                        statusCode = status | 0x4000;
                    }
                }

                // The waiter is woken in every case, so it sees either responded or the new
                // statusCode.
                wakeUp();
            }
        }
    }

    /**
     * The intent is not used here; only the service is passed up.
     */
    public GoodixDfuHandler(final Intent intent, final DfuBaseService service) {
        super(service);
    }

    public boolean discoverCharacteristics(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // Cleared first so that an earlier probe cannot leave a stale control characteristic
        // behind.
        controlCharacteristic = null;
        final BluetoothGattService dfuService = gatt.getService(DfuProfileUuids.serviceUuid);
        if (dfuService == null)
            return false;
        // The command response and command request characteristics are both required. The control
        // characteristic is optional.
        final BluetoothGattCharacteristic cmdReponse = dfuService.getCharacteristic(DfuProfileUuids.cmdResponseUuid);
        if (cmdReponse == null)
            return false;
        final BluetoothGattCharacteristic cmdRequest = dfuService.getCharacteristic(DfuProfileUuids.cmdRequestUuid);
        if (cmdRequest == null)
            return false;
        final BluetoothGattCharacteristic legacy = dfuService.getCharacteristic(DfuProfileUuids.controlUuid);
        if (legacy != null)
            controlCharacteristic = legacy;
        // Legacy mode is chosen when the service named by ApiClient.dfuServiceUuid is missing or
        // no control characteristic was found. As a result, the enter-DFU path in executeDfu
        // always has a non-null control characteristic.
        legacyDfu = gatt.getService(ApiClient.dfuServiceUuid) == null || controlCharacteristic == null;
        return true;
    }

    @Override
    public DfuCallback2 getCallback() {
        return gattCallback;
    }

    /**
     * Keeps the library's error for the legacy wait loop, which rethrows its message with code
     * 8191.
     */
    public void onDfuError(String message, Error error) {
        String mess = "Goodix DFU onDfuError: " + message + " error: " + Utils.formatThrowable(error);
        Log.i(tag, mess);
        transferError = error;
        // notify give up
        wakeUp();
    }

    /**
     * Completion only ends the wait. The success path still waits for the device to disconnect
     * afterwards.
     */
    public void onDfuComplete() {
        transferComplete = true;
        // notify done
        wakeUp();
    }

    /**
     * Library log output is prefixed with "lib: " and the library's tag. The notice and debug
     * levels go through the transport's own helpers instead of Log.
     */
    @Override
    public void logWarning(String log_tag, String message) {
        Log.w(tag, "lib: " + log_tag + ": " + message);
    }

    @Override
    public void logError(String log_tag, String message) {
        Log.e(tag, "lib: " + log_tag + ": " + message);
    }

    @Override
    public void logErrorWithThrowable(String log_tag, String message, Throwable e) {
        Log.e(tag, "lib: " + log_tag + ": " + message, e);
    }

    @Override
    public void logNotice(String log_tag, String message) {
        notice("lib: " + log_tag + ": " + message);
    }

    @Override
    public void logDebug(String log_tag, String message) {
        debug("lib: " + log_tag + ": " + message);
    }

    @Override
    public void logInfo(String log_tag, String message) {
        Log.i(tag, "lib: " + log_tag + ": " + message);
    }

    @Override
    public void executeDfu(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        final BluetoothGatt gatt = this.gatt;
        if (legacyDfu) {
            progress.setState(-2);
            // Cleared before starting, so a result left over from an earlier run cannot end the
            // wait at once.
            transferComplete = false;
            transferError = null;
            statusCode = BluetoothGatt.GATT_SUCCESS;

            Log.i(tag, "Start transmit application...");
            service.log(1, "Start transmit application...");
            try {
                // Any failure while creating or starting the transfer becomes a
                // DfuErrorCodeException with code 8191. This is the same code used for errors
                // reported later through onDfuError.
                DfuTransfer transmitter = new DfuTransfer();
                transmitter.listener = this;
                transmitter.logger = this;
                transmitter.start(service, gatt.getDevice(), initPacket);
            } catch (Throwable e) {
                throw new DfuErrorCodeException(e.getMessage(), 8191);
            }

            try {
                synchronized (lock) {
                    // The loop waits while no result and no abort has arrived, and it keeps
                    // waiting while paused even after one has. For example, transferComplete true
                    // with paused true still blocks until paused is cleared and a wake-up follows.
                    while ((transferError == null && !transferComplete && !aborted) || paused)
                        lock.wait();
                }
            } catch (final InterruptedException e) {
                Log.e(tag, "Sleeping interrupted", e);
            }

            // Abort is checked before the stored error, so an aborted run reports the abort even
            // if an error was also recorded.
            if (aborted)
                throw new DfuAbortedException();

            if (transferError != null) {
                throw new DfuErrorCodeException(transferError.getMessage(), 8191);
            }

            Log.i(tag, "Wait transmit application finish");
            service.log(1, "Wait transmit application finish");

            Log.i(tag, "Wait device disconnect...");
            service.log(1, "Wait device disconnect...");
            // Completion alone does not end the run. It finishes only after the device drops the
            // link.
            service.waitUntilDisconnected();

            Log.i(tag, "Device disconnected, DFU success");
            service.log(1, "Device disconnected, DFU success");

            final boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
            // Passes the inverse of the keep-bond extra, then closes the connection and waits 1400
            // ms before setting the final state.
            service.refreshDeviceCache(this.gatt, !keepBond);
            service.close(this.gatt);

            service.waitFor(1400L);

            progress.setState(-6);
            return;
        }

        {
            // The attempt count travels in the intent across restarts. Values 0, 1 and 2 try
            // again, and the fourth pass, which arrives with 3, fails with code 7936.
            final int attempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
            if (attempt >= 3) {
                Log.w(tag, "Enter DFU mode failure");
                service.log(15, "Enter DFU mode failure");
                throw new DfuErrorCodeException("Unable enter DFU mode", 7936);
            }

            progress.setState(-3);
            Log.i(tag, "Sending enter DFU mode command, value 0x" + toHex(ENTER_DFU_COMMAND));
            service.log(1, "Sending enter DFU mode command, value 0x" + toHex(ENTER_DFU_COMMAND));

            writeCommand(controlCharacteristic, 1, ENTER_DFU_COMMAND, true);

            Log.i(tag, "Enter DFU mode command sent, value 0x" + toHex(ENTER_DFU_COMMAND));
            service.log(1, "Enter DFU mode command sent, value 0x" + toHex(ENTER_DFU_COMMAND));
            Log.i(tag, "DFU mode entered");

            // Returns true when the device did not disconnect within 1500 ms
            Log.i(tag, "Wait disconnect or 1500ms...");
            service.log(5, "Wait disconnect or 1500ms...");
            // If the device stays connected, the command is resent, the link is dropped from this
            // side, and the code then waits for the disconnection.
            if (service.waitForDisconnection(SystemClock.elapsedRealtime() + 1500L)) {
                Log.i(tag, "Wait disconnect timeout (1500ms), disconnecting the remote device...");
                service.log(5, "Wait disconnect timeout, disconnecting the remote device...");

                Log.i(tag, "Sending enter DFU mode command retry, value 0x" + toHex(ENTER_DFU_COMMAND));
                service.log(1, "Sending enter DFU mode command retry, value 0x" + toHex(ENTER_DFU_COMMAND));

                writeCommand(controlCharacteristic, 1, ENTER_DFU_COMMAND, true);

                Log.i(tag, "Enter DFU mode command retry sent, value 0x" + toHex(ENTER_DFU_COMMAND));
                service.log(1, "Enter DFU mode command retry sent, value 0x" + toHex(ENTER_DFU_COMMAND));
                gatt.disconnect();

                service.waitUntilDisconnected();
                Log.i(tag, "Disconnected by the remote device");
                service.log(1, "Disconnected by the remote device");
            }
            // The connection is closed before the restart, so the new service run opens its own
            // connection.
            service.close(gatt);

            // Restart the service to upload the application in DFU mode
            intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attempt + 1);

            // The current address and its ISP form both go into the intent before fillIn, so the
            // copied intent carries them. The scanner searches for either address.
            String newAddress = gatt.getDevice().getAddress();
            String isp_address = AddressConverter.toIspAddress(newAddress);
            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", newAddress);
            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", isp_address);

            Log.i(tag, "Restarting service that will upload application");
            service.log(1, "Restarting service that will upload application");

            final Intent newIntent = new Intent();
            // The new intent starts empty, so fillIn copies the action, data and extras. The flags
            // also let it take the component and package, which makes startService target this
            // same service.
            newIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);

            Log.i(tag, "Scanning for the DFU mode device...");
            service.log(1, "Scanning for the DFU mode device...");
            // Returns null when neither address is seen, in which case mac_address stays null.
            ScanResult result = new DfuModeScanner().scan(newAddress, isp_address);
            String mac_address = result != null ? result.getDevice().getAddress() : null;
            Log.i(tag, "Scanning for the DFU mode device finished with: " + mac_address);
            service.log(1, "Scanning for the DFU mode device finished with: " + mac_address);
            if (mac_address != null) {
                Log.i(tag, "Scanner found device with address " + mac_address);
                service.log(1, "Scanner found device with address " + mac_address);
                // Same address is only accepted when it advertises the manufacturer data and the DFU service
                if (mac_address.equals(newAddress) && (result.getScanRecord() == null || result.getScanRecord().getManufacturerSpecificData(0x04f7) == null || result.getScanRecord().getServiceUuids() == null || !result.getScanRecord().getServiceUuids().contains(DfuUuids.serviceUuid)))
                    mac_address = null;
            } else {
                Log.i(tag, "DFU mode device not found. Trying directly connect to " + newAddress + " ...");
                service.log(1, "DFU mode device not found. Trying directly connect to " + newAddress + " ...");
            }

            // Without an accepted address, EXTRA_DEVICE_ADDRESS keeps whatever value was copied
            // from the original intent, so the restarted run connects there. In that case
            // targetAddress is left unchanged.
            if (mac_address != null) {
                newIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS", mac_address);
                progress.targetAddress = mac_address;
                progress.setState(-8);
            }
            // The transfer attempt counter restarts at 0 for the new run. It is separate from the
            // enter-DFU attempt counter.
            newIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);

            // This run ends here, and the upload happens in the restarted service.
            service.startService(newIntent);
            return;
        }
    }
}
