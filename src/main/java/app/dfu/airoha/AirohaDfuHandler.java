/*
 * Runs a firmware update for one device over a Bluetooth link. hasDfuCharacteristics checks that
 * the device offers the needed service. loadFirmware reads the whole image into firmwareData.
 * performDfu then registers a log printer with the shared Logger, connects through a DeviceLinker
 * and blocks on lock. HostCallback writes the shared fields stage, connected, disconnected and
 * error under that lock and wakes the wait. loadFirmware must run before the link initializes,
 * because HostCallback copies firmwareData into the update session at that point.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;

import app.ble.DeviceLinker;
import app.ble.model.GattServiceInfo;
import app.ble.queue.LinkEntry;
import app.dfu.airoha.stream.DfuImageStream;
import app.logging.LogEntry;
import app.logging.Logger;
import app.logging.printer.LogPrinter;

import java.io.InputStream;
import java.util.UUID;

public class AirohaDfuHandler extends BaseDfuTransport {

    /**
     * These three UUIDs are used both by hasDfuCharacteristics and by the GattServiceInfo that
     * performDfu connects with.
     */
    public final static UUID serviceUuid = UUID.fromString("5052494D-2DAB-0341-6972-6F6861424C45");
    public final static UUID writeUuid = UUID.fromString("43484152-2DAB-3241-6972-6F6861424C45");
    public final static UUID notifyUuid = UUID.fromString("43484152-2DAB-3141-6972-6F6861424C45");

    /**
     * HostCallback sets this true on connect and false on disconnect; the second wait in
     * performDfu runs until it is false.
     */
    public boolean connected;
    /**
     * Set only when the link drops before the Rebooting stage, which makes performDfu fail with a
     * disconnect error.
     */
    public boolean disconnected;

    /**
     * Stays null until loadFirmware runs; HostCallback.onHostInitialized hands this array to the
     * update session.
     */
    public byte[] firmwareData;
    public final GattCallback gattCallback = new GattCallback();

    public class GattCallback extends BaseGattCallback {
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            characteristic.getValue();
            characteristic.getUuid();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            characteristic.getValue();
            characteristic.getUuid();
        }
    }

    public AirohaDfuHandler(@NonNull Intent intent, @NonNull DfuBaseService service) {
        super(service);
    }

    /**
     * Returns true only if the service exists, its write characteristic allows
     * write-without-response and its notify characteristic allows notify; a missing service or any
     * failed check gives false.
     */
    public boolean hasDfuCharacteristics(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(writeUuid);
        // Each property test masks a single bit, so other bits don't matter: properties 0x0C
        // (write plus write-without-response) AND 0x04 gives 0x04, which passes.
        if (characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)
                == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
            characteristic = service.getCharacteristic(notifyUuid);
            if (characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                    == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                return true;
            }
        }

        return false;
    }

    @Override
    public DfuCallback2 getGattCallback() {
        return gattCallback;
    }

    /**
     * The base call sets imageStream. A DfuImageStream already holds its bytes, so its array is
     * reused instead of reading the stream again.
     */
    @Override
    public boolean loadFirmware(@NonNull Intent intent, @NonNull BluetoothGatt gatt, int status, @NonNull InputStream imageInputStream, @Nullable InputStream metaInputStream) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        super.loadFirmware(intent, gatt, status, imageInputStream, metaInputStream);

        if (this.imageStream instanceof DfuImageStream) {
            DfuImageStream firmwareStream = (DfuImageStream) imageStream;
            firmwareData = firmwareStream.data;
        } else {
            try {
                firmwareData = IoUtils.readFully(imageStream);
            } catch (Throwable throwable) {
                // Any read failure, including runtime errors, is wrapped into a
                // DfuErrorCodeException carrying code 4098.
                throw new DfuErrorCodeException("Error while reading firmware: " + throwable, 4098);
            }
        }
        return true;
    }

    /**
     * Declaration order matters, because ordinal comparisons against Rebooting decide whether a
     * dropped link counts as a failure or as the expected reboot.
     */
    public enum DfuStage {
        None,
        Progress,
        Committing,
        Rebooting,
        Complete
    }

    /**
     * HostCallback builds the update session only while this is None, so a repeated initialization
     * after it becomes Progress does nothing.
     */
    public DfuStage stage = DfuStage.None;

    @Override
    public void performDfu(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        logDebug("performDfu");
        progressInfo.setProgress(-2);

        final String address = gatt.getDevice().getAddress();
        // A one-element array so HostCallback can set it after a connection; once set, a later
        // error 3010 is only logged.
        final boolean[] connectedM = new boolean[]{false};
        // Cleared so an error code left over from an earlier run can't end the wait loop straight
        // away.
        error = 0;
        // Forwards Logger entries to this transport's log, mapping level 5 to error, 4 to warn, 3
        // to info, 2 to debug and 1 to verbose; any other level is dropped.
        final LogPrinter printer = new LogPrinter() {
            @Override
            public void print(LogEntry entry) {
                switch (entry.level) {
                    case 5:
                        Log.e(logTag, "internal: " + entry.tag + entry.message);
                        break;
                    case 4:
                        Log.w(logTag, "internal: " + entry.tag + entry.message);
                        break;
                    case 3:
                        Log.i(logTag, "internal: " + entry.tag + entry.message);
                        break;
                    case 2:
                        logDebug("internal: " + entry.tag + entry.message);
                        break;
                    case 1:
                        logVerbose("internal: " + entry.tag + entry.message);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getPrinterName() {
                return logTag;
            }
        };
        // Register the printer once; the first printer starts the logger's worker thread
        final Logger logger = Logger.instance;
        final String printerName = logTag;
        synchronized (logger.printers) {
            boolean exists = false;
            for (LogPrinter existing : logger.printers) {
                if (existing.getPrinterName() == printerName) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                android.util.Log.d("AirohaLogger", "addPrinter: " + printerName + " is existed");
            } else {
                // Before the first printer is added, any old worker is stopped by clearing running
                // and joined for up to one second, and the queue is emptied before a new thread
                // starts; failures here are only logged.
                if (logger.printers.isEmpty()) {
                    try {
                        Thread thread = logger.thread;
                        if (thread != null) {
                            logger.running = false;
                            thread.join(1000L);
                        }
                        logger.queue.clear();
                        logger.running = true;
                        (logger.thread = logger.new LogThread()).start();
                    } catch (Exception ex) {
                        android.util.Log.e("AirohaLogger", ex.getMessage());
                    }
                }
                logger.printers.add(printer);
            }
        }
        // A new linker is made for each run; the HostListenerMap passed to connect carries the
        // HostCallback and the shared connectedM flag.
        DeviceLinker linker = new DeviceLinker(service);
        final GattServiceInfo serviceInfo = new GattServiceInfo(address, serviceUuid, writeUuid, notifyUuid);
        try {
            // 启动
            linker.connect(serviceInfo, new HostListenerMap(this, address, connectedM, linker, serviceInfo));
            try {
                try {
                    synchronized (lock) {
                        // The wait ends once stage is Complete, a disconnect, an error or an abort
                        // happens, but paused keeps it waiting even then. It depends on the
                        // callbacks calling notifyLock after they change state; for example, error
                        // set to 19394 wakes it and the loop exits.
                        while ((stage != DfuStage.Complete && !disconnected && error == 0 && !aborted) || paused) {
                            lock.wait();
                        }
                    }
                } catch (InterruptedException e0) {
                    Log.e(logTag, "Sleeping interrupted", e0);
                    Thread.currentThread().interrupt();
                    throw new DfuAbortedException();
                }
            } finally {
                // The link's broadcast receiver is unregistered whether the wait ended normally or
                // was interrupted; failures are ignored.
                try {
                    LinkEntry entry = (LinkEntry) linker.getHost(address);
                    if (entry != null) {
                        service.unregisterReceiver(entry.receiver);
                    }
                } catch (Throwable ignored) {
                }
            }
            // Abort is checked first, then disconnect, then error. If connected is false and stage
            // is still Progress, a disconnect exception is thrown even when an error code is also
            // set.
            if (aborted) {
                throw new DfuAbortedException();
            }
            if ((!connected && stage.ordinal() < DfuStage.Rebooting.ordinal()) || disconnected) {
                throw new DfuException2("Unable to write firmware: device disconnected");
            } else if (error != 0) {
                throw new DfuErrorCodeException("Unable to write write firmware", error);
            }

            Log.i(logTag, "Wait transmit application finish");
            service.log(1, "Wait transmit application finish");
            // After disconnecting, the thread waits until onHostDisconnected clears connected or
            // an error arrives. An interrupt here is only logged, so the success path continues.
            linker.disconnect(address);
            Log.i(logTag, "Wait device disconnect...");
            service.log(1, "Wait device disconnect...");

            service.prepareDisconnect();

            try {
                synchronized (lock) {
                    while (this.connected && error == 0)
                        lock.wait();
                }
            } catch (InterruptedException e) {
                Log.e(logTag, "Sleeping interrupted", e);
            }

            Log.i(logTag, "Device disconnected, DFU success");
            service.log(1, "Device disconnected, DFU success");
            // Cleared so the catch block below does not try to disconnect again if a later step
            // throws.
            linker = null;

            final boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
            // The cache refresh flag is the inverse of the keep-bond extra, which defaults to
            // false.
            service.refreshDeviceCache(gatt, !keepBond);
            service.close(gatt);
            service.waitFor(1400L);

            progressInfo.setProgress(-6);
        } catch (Throwable throwable) {
            // On any failure the link is disconnected only while still connected, errors from that
            // are swallowed, and the original throwable is rethrown.
            if (linker != null) {
                try {
                    if (connected) {
                        linker.disconnect(address);
                    }
                } catch (Throwable ignored) {
                }
            }
            throw throwable;
        } finally {
            // The printer is removed when the run ends; the last printer out stops the worker thread.
            synchronized (logger.printers) {
                // The worker thread is only told to stop by clearing running; it isn't joined
                // here.
                logger.printers.remove(printer);
                if (logger.printers.isEmpty()) {
                    logger.running = false;
                }
            }
        }
    }

}
