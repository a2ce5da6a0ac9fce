/*
 * Moves a connected device into DFU mode on top of the command exchange inherited from
 * CommandDfuTransport. enterDfuMode enables notifications, sends the mark command through markDfu,
 * then branches on hwPlatform as set by prepare. Recognised platforms keep the link and return
 * false, and platform 4 also erases flash first. Platforms 0 and -1 wait for the disconnect, close
 * GATT, record the attempt count and addresses in the intent, and restart the service.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.pkt.FunDo.DfuMarkPacket;
import com.valbelia.bluetooth.pkt.FunDo.FlashPacket;
import com.valbelia.bluetooth.pkt.FunDo.PacketWrapper;
import com.valbelia.bluetooth.utils.Log;
import support.app.ble.common.util.AddressConverter;

import java.util.concurrent.TimeoutException;

public class BootloaderDfuTransport extends CommandDfuTransport {
    public BootloaderDfuTransport(@NonNull final Intent intent, @NonNull final DfuBaseService service) {
        super(intent, service);
    }

    /**
     * Expects a reply keyed 0x11 to the mark command 0x10 and throws UnsupportedOperationException
     * for any other key. Returns false only when the reply payload's first byte is 0, so an empty
     * payload counts as success. Timeouts and unsupported replies are logged and rethrown.
     */
    public final boolean markDfu(boolean sync) throws DfuErrorCodeException, DfuException2, DfuAbortedException, TimeoutException {
        boolean markSuccess = false;
        try {
            Log.i(logTag, "Mark DFU...");

            PacketWrapper r = sendCommand(DfuMarkPacket.builder().key(0x10).data((byte[]) null).build(), sync);

            if (r.getKey() != 0x11) {
                throw new UnsupportedOperationException("unsupported Acme cmd: 0x01 0x10");
            }

            byte[] data = r.getData();
            markSuccess = !(data.length > 0 && data[0] == 0);

            Log.i(logTag, "Mark DFU done: " + markSuccess);

        } catch (TimeoutException | UnsupportedOperationException e) {
            Log.i(logTag, "Mark DFU: " + e.getMessage());
            throw e;
        }

        return markSuccess;
    }

    public boolean enterDfuMode(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        final BluetoothGatt gatt = this.gatt;
        final String deviceAddress = gatt.getDevice().getAddress();

        // Restart counter carried in the intent. It is raised before each restart below, so
        // platforms 0 and -1 restart at most three times, and the run that starts with attempt 3
        // fails with code 7936.
        int attempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);

        if (hwPlatform == 0 || hwPlatform == -1) {
            if (attempt >= 3) {
                Log.w(logTag, "Enter DFU mode failure");
                service.log(15, "Enter DFU mode failure");
                throw new DfuErrorCodeException("Unable enter DFU mode", 7936);
            }
        }

        progressInfo.setProgress(-2);
        // Notifications must be on before markDfu, since its reply arrives on this characteristic.
        enableNotifications(notifyCharacteristic, 1);
        logInfo("Command RX Characteristic " + notifyCharacteristic.getUuid() + " Notifications enabled");

        // mark process dfu
        try {
            if (hwPlatform == 0 || hwPlatform == -1) {
                progressInfo.setProgress(-3);
                markDfu(true);
            } else {
                markDfu(false);
            }
        } catch (TimeoutException | UnsupportedOperationException e) {
            // Only an unknown platform (-1) ends here, closing the link with code 4104; every
            // other platform ignores a failed mark and goes on.
            if (hwPlatform == -1) {
                Log.e(logTag, e.getMessage());
                service.log(1, e.getMessage());
                service.terminateConnection(gatt, 4104);
                return false;
            }
        }

        // known platforms stay connected; platform 4 erases its flash first
        if (hwPlatform != 0 && hwPlatform != -1) {
            // The erase command (0xf1) gets 5000 ms. A 0xf2 reply with a non-zero first byte is
            // only logged as a failed erase, a timeout is only logged too, and the method still
            // returns false without disconnecting.
            if (hwPlatform == 4) {
                try {
                    boolean res = true;
                    Log.i(logTag, "Erase flash...");

                    PacketWrapper q = sendCommand(FlashPacket.builder().key(0xf1).timeout(Long.valueOf(5000)).build(), false);
                    if (q.getKey() == 0xf2) {
                        byte[] data = q.getData();
                        if (data.length > 0 && data[0] != 0) {
                            res = false;
                        }
                    }
                    Log.i(logTag, "Erase flash done: " + res);
                } catch (TimeoutException | UnsupportedOperationException e) {
                    Log.i(logTag, "Erase flash: " + e.getMessage());
                }
            }
            return false;
        }

        // wait device disconnect
        Log.i(logTag, "Disconnecting the remote device...");
        service.log(5, "Disconnecting the remote device...");

        long now = SystemClock.elapsedRealtime();
        final long timeout = 3000/*ms*/;
        // A true result is handled as the wait running out: the link is then dropped from this
        // side and the code blocks until the disconnect is reported.
        if (service.waitForDisconnection(SystemClock.elapsedRealtime() + timeout)) {
            Log.i(logTag, "Wait device disconnect timeout (" + timeout + "ms), force gatt.disconnect()");
            service.log(5, "Wait device disconnect timeout (" + timeout + "ms), force gatt.disconnect()");
            gatt.disconnect();
            service.waitUntilDisconnected();
        }
        Log.i(logTag, "Disconnected by the remote device");
        service.log(1, "Disconnected by the remote device");

        BluetoothGattService otaService = gatt.getService(SERVICE_OTA);
        // The cache refresh is forced when the cached services lack the OTA service or its app
        // characteristic.
        boolean requireRefresh = otaService == null || otaService.getCharacteristic(CHAR_OTA_FOR_APP) == null;
        service.refreshDeviceCache(gatt, requireRefresh);
        service.close(gatt);

        attempt += 1;

        {
            // modify extras
            intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attempt);
            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", deviceAddress);
            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", AddressConverter.toIspAddress(deviceAddress));
        }

        // give the device the rest of the timeout to get ready
        long t = SystemClock.elapsedRealtime() - now;
        // Sleeps for what remains of the 3000 ms window opened at now. If disconnecting took 1200
        // ms, it waits 1800 ms; after 3000 ms or more it does not wait.
        if (t < timeout) {
            t = timeout - t;
            Log.i(logTag, "Waiting " + t + "ms for device DFU mode ready...");
            service.log(1, "Waiting " + t + "ms for device DFU mode ready...");
            service.waitFor(t);
        }

        Log.i(logTag, "Starting service that will connect to the DFU bootloader");
        service.log(1, "Starting service that will connect to the DFU bootloader");
        final Intent newIntent = new Intent();
        // Filling the empty Intent copies the modified intent's action, data, categories and
        // extras, and the two flags add its component and package, so the same service is
        // restarted with the new extras.
        newIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
        restartService(newIntent, true);

        return true;
    }

    @Override
    public void handleIntent(@NonNull final Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {

    }

}
