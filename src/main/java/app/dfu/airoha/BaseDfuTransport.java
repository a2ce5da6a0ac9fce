/*
 * Holds the state a DFU transport's thread and its GATT callback share, plus the blocking helpers
 * that tie them together. The thread starts a GATT request and then waits on lock. The
 * BaseGattCallback methods set requestCompleted, connected or error and call notifyWaiters to wake
 * it. prepare must run first, since it stores the gatt the request methods use and marks the link
 * connected. Progress turns bytes sent into a whole percentage reported through the service.
 */
package app.dfu.airoha;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * Base of the chip transports the DFU service runs: the link state its GATT callback keeps, the
 * lock the transport's thread waits on, the firmware streams, the progress, and the GATT requests
 * every transport makes (MTU, notifications, waiting for a reply).
 */
public abstract class BaseDfuTransport {
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor. Writing it is what
     * turns notifications or indications on at the device.
     */
    static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Digit lookup for bytesToHex, indexed by a 4-bit value.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public final DfuBaseService service;
    public BluetoothGatt gatt;
    public final Object lock = new Object();
    /**
     * Volatile because the callback writes these flags while the transport's thread reads them.
     * The wait loops also poll every 10 ms, so a missed notify only costs a short delay.
     */
    public volatile boolean connected, disconnected, aborted, paused, responded, writeDone, requestCompleted, ignoreWriteError;
    /**
     * In onDescriptorWrite, error becomes the failing GATT status ORed with 0x4000. A value of 0
     * means no error.
     */
    public volatile int error, writeError;
    /**
     * waitResponse returns it and then clears it to null, and BaseGattCallback.reset clears it
     * too, so an old reply is not returned again.
     */
    public volatile byte[] responseData;
    public String tag = getClass().getSimpleName();
    public InputStream initFile, firmwareStream;
    public int fileType;
    /** One write's worth of bytes: the MTU less the 3-byte ATT header. */
    public byte[] packetBuffer = new byte[20];
    /**
     * Created with the service so percentages and states go to the service's listener.
     */
    public final Progress progress;

    protected BaseDfuTransport(@NonNull DfuBaseService service) {
        this.service = service;
        this.progress = new Progress(service);
    }

    /** The callback the service hands the link's events to while this transport runs. */
    public abstract DfuCallbackHost.DfuCallback2 getGattCallback();

    public DfuCallbackHost.DfuCallback2 getCallback() {
        return getGattCallback();
    }

    /** Takes the link and the firmware; the size of the firmware is the progress's whole. */
    public boolean prepare(@NonNull Intent intent, @NonNull BluetoothGatt gatt, int fileType, @NonNull InputStream initFile,
                           @Nullable InputStream firmwareStream) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // connected is set true here because the wait loops stop as soon as it is false. Without
        // it, the first request would end at once as a disconnect.
        this.gatt = gatt;
        this.fileType = fileType;
        this.initFile = initFile;
        this.firmwareStream = firmwareStream;
        connected = true;
        try {
            // available() is taken as the whole image size. A null firmware stream gives 0, which
            // makes setBytesSent report 0%.
            progress.imageSize = firmwareStream != null ? firmwareStream.available() : 0;
        } catch (IOException e) {
            throw new DfuErrorCodeException("Error while reading file", 4098);
        }
        return true;
    }

    public abstract void performDfu(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException;

    public void abort() {
        // aborted is set before the notify so a woken loop sees it, exits and throws
        // DfuAbortedException.
        aborted = true;
        notifyWaiters();
    }

    public void wakeUp() {
        notifyWaiters();
    }

    public void notifyWaiters() {
        // notifyAll must be called while holding lock, or it throws IllegalMonitorStateException.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void logMessage(String message) {
        Log.i(tag, message);
    }

    public void logPacket(String message) {
        Log.v(tag, message);
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) return "";
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // High nibble first. The shift carries sign bits, and & 0x0F drops them: byte 0xAF
            // (-81) >> 4 is -6, and -6 & 0x0F is 10, giving 'A'. The low nibble is 15, giving 'F'.
            out[2 * i] = HEX[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHexString(byte[] data) {
        // Unlike bytesToHex, a null array prints as "null", and any other array gets a 0x prefix.
        return data == null ? "null" : "0x" + bytesToHex(data);
    }

    /** Asks for a larger MTU and sizes the write buffer to what the device grants. */
    @SuppressLint("MissingPermission")
    public void requestMtu(int mtu) throws DfuException2, DfuAbortedException {
        // Cleared before the request so a completion left over from an earlier request does not
        // end this wait early.
        requestCompleted = false;
        service.log(0, "gatt.requestMtu(" + mtu + ")");
        // If the stack refuses to start the request, nothing is awaited and packetBuffer keeps its
        // size.
        if (gatt.requestMtu(mtu)) waitForRequest();
    }

    /** Turns on notifications (type 1) or indications (type 2) of the characteristic. */
    @SuppressLint("MissingPermission")
    public void enableNotifications(BluetoothGattCharacteristic characteristic, int type) throws DfuException2, DfuAbortedException, DfuErrorCodeException {
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD_UUID);
        // Local notification routing must succeed and the descriptor must exist before anything is
        // written to the device.
        if (!gatt.setCharacteristicNotification(characteristic, true) || cccd == null) {
            throw new DfuErrorCodeException("Unable to set notifications state", 4104);
        }
        requestCompleted = false;
        // Reset so an error from an earlier request is not reported for this one.
        error = 0;
        cccd.setValue(type == 2 ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        service.log(0, "gatt.writeDescriptor(" + cccd.getUuid() + ")");
        if (!gatt.writeDescriptor(cccd)) throw new DfuErrorCodeException("Unable to set notifications state", 4104);
        waitForRequest();
        if (error != 0) throw new DfuErrorCodeException("Unable to set notifications state", error);
    }

    private void waitForRequest() throws DfuException2, DfuAbortedException {
        synchronized (lock) {
            // The loop ends on completion, disconnect, a set error or abort. wait(10) re-checks
            // the flags every 10 ms even if no notify arrives, and an interrupt just leaves the
            // loop.
            while (!requestCompleted && connected && error == 0 && !aborted) {
                try {
                    lock.wait(10);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        // Abort is checked before disconnect, so an abort while the link drops is reported as an
        // abort.
        if (aborted) throw new DfuAbortedException();
        if (!connected) throw new DfuException2("Unable to complete the request: device disconnected");
    }

    /** Waits until the device answers by notification, until {@code deadline} (elapsedRealtime). */
    public byte[] waitResponse(long deadline) throws DfuException2, DfuAbortedException, TimeoutException {
        synchronized (lock) {
            while (responseData == null && connected && !aborted) {
                // The deadline is compared with elapsedRealtime, so callers build it the same way,
                // for example SystemClock.elapsedRealtime() + 5000 for five seconds.
                if (SystemClock.elapsedRealtime() >= deadline) throw new TimeoutException("No response in time");
                try {
                    lock.wait(10);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (aborted) throw new DfuAbortedException();
        // Reached when the link dropped or the wait was interrupted before any reply arrived.
        if (responseData == null) throw new DfuException2("Unable to get a response: device disconnected");
        byte[] data = responseData;
        // Cleared so each reply is handed out once.
        responseData = null;
        return data;
    }

    /** The link events every transport keeps: up/down, finished requests, the MTU granted. */
    public class BaseGattCallback extends DfuCallbackHost.DfuCallback2 {
        public void reset() {
            writeDone = false;
            writeError = 0;
            responseData = null;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only a disconnect changes flags. Any other state still wakes waiters so they
            // re-check.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
                disconnected = true;
            }
            notifyWaiters();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The request is marked complete even on failure so waitForRequest can exit. The OR
            // makes error nonzero for any failing status: status 133 (0x85) gives 0x4085.
            if (status != BluetoothGatt.GATT_SUCCESS) error = status | 0x4000;
            requestCompleted = true;
            notifyWaiters();
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // A granted MTU of 247 gives 244-byte writes. On failure the buffer keeps its size,
            // which is 20 bytes at the start.
            if (status == BluetoothGatt.GATT_SUCCESS) packetBuffer = new byte[mtu - 3];
            requestCompleted = true;
            notifyWaiters();
        }
    }

    /** How far the transfer is: its state, its parts and the bytes of the current part sent, told to the app's listener. */
    public static class Progress {
        private final DfuBaseService service;
        /**
         * percent starts at -1, so the first setBytesSent call is reported even at 0%.
         */
        public int state, currentPart, totalParts, imageSize, bytesSent, percent = -1;
        public long timeoutMillis;

        Progress(DfuBaseService service) {
            this.service = service;
        }

        public void setProgressState(int state) {
            this.state = state;
            service.log(1, "Progress state " + state);
            // sendProgress gets the state here, in the slot where setBytesSent passes the
            // percentage.
            service.sendProgress(state, currentPart, totalParts);
        }

        public void setParts(int imageSize, int currentPart, int totalParts) {
            this.imageSize = imageSize;
            this.currentPart = currentPart;
            this.totalParts = totalParts;
            // Starting a part resets bytesSent to zero, but percent keeps its last value.
            bytesSent = 0;
        }

        public void nextPart(int imageSize, int part) {
            // Keeps totalParts and moves to the given part with its own size.
            setParts(imageSize, part, totalParts);
        }

        public void setBytesSent(int bytesSent) {
            this.bytesSent = bytesSent;
            // Computed in long so 100 * bytesSent cannot overflow an int: 1,500,000 of 3,000,000
            // bytes gives 50. An imageSize of 0 reports 0.
            int now = imageSize > 0 ? (int) (100L * bytesSent / imageSize) : 0;
            // Only a change in whole percent is logged and sent, so many small writes do not flood
            // the listener.
            if (now != percent) {
                percent = now;
                service.log(1, "Part " + currentPart + "/" + totalParts + ": " + now + "%");
                service.sendProgress(now, currentPart, totalParts);
            }
        }
    }
}
