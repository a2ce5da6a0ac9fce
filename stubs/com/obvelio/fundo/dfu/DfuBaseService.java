// Stand-in for the vendor DFU SDK's service base (com.obvelio.fundo.dfu.DfuBaseService), called members only.
// The SDK is a fork of Nordic's DFU library with chip transports added: the stand-in extends Nordic's
// served service and hands every device no chip transport takes on to Nordic's own procedure.
package com.obvelio.fundo.dfu;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;

import java.lang.reflect.Method;

/**
 * Base of the watch DFU service: connects to the device named in the start intent (Nordic's
 * initiator extras), discovers its services and hands the link to {@link #performDfu}, which runs
 * the chip transport that matches; when none does, Nordic's own procedure runs. While a chip
 * transport runs, this class owns the link state the transport waits on, and broadcasts its log
 * lines, progress and the error that ends a run as Nordic's service does, so the app's progress
 * listener hears them.
 */
public abstract class DfuBaseService extends no.nordicsemi.android.dfu.DfuBaseService {
    private static final String TAG = "DfuBaseService";
    private static final long CONNECT_TIMEOUT = 30000L;

    private final Object lock = new Object();
    /** One of the STATE_* values. */
    protected volatile int connectionState = STATE_DISCONNECTED;
    /** Whether a chip transport runs (else the link is Nordic's procedure's). */
    private volatile boolean chipRun;
    private String deviceAddress;
    /** GATT status of the last failed connect or discovery, 0 when none. */
    protected volatile int gattError;
    /** Set by {@link #prepareDisconnect()}: the coming disconnect is the device's reboot, not an error. */
    protected volatile boolean disconnectExpected;
    /** Characteristic and descriptor events go on to the running transport. */
    protected volatile BluetoothGattCallback transportCallback;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connectionState = STATE_CONNECTED;
                if (!gatt.discoverServices()) gattError = ERROR_DEVICE_DISCONNECTED;
                else return;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (status != BluetoothGatt.GATT_SUCCESS && !disconnectExpected) gattError = status | ERROR_CONNECTION_MASK;
                connectionState = STATE_DISCONNECTED;
            }
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onConnectionStateChange(gatt, status, newState);
            notifyLock();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) connectionState = STATE_CONNECTED_AND_READY;
            else gattError = status | ERROR_CONNECTION_MASK;
            notifyLock();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BluetoothGattCallback delegate = transportCallback;
            if (delegate != null) delegate.onMtuChanged(gatt, mtu, status);
        }
    };

    /**
     * Runs the transfer on the connected device. The subclass chooses the chip transport and
     * routes the link's events to it through {@link #transportCallback}; false when none matches.
     */
    protected abstract boolean performDfu(Intent intent, BluetoothGatt gatt)
            throws DfuErrorCodeException, DfuException2, DfuAbortedException;

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        chipRun = true;
        boolean done;
        try {
            done = runChipDfu(intent);
        } finally {
            chipRun = false;
        }
        if (!done) super.onHandleIntent(intent);
    }

    /** Connects and runs the matching chip transport; false when none matches. */
    @SuppressLint("MissingPermission")
    private boolean runChipDfu(Intent intent) {
        String address = deviceAddress = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            log(20, "DFU: no valid device address");
            reportError(ERROR_DEVICE_DISCONNECTED);
            return true;
        }
        gattError = 0;
        disconnectExpected = false;
        transportCallback = null;
        connectionState = STATE_CONNECTING;
        log(5, "Connecting to " + address + "...");
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothGatt gatt = device.connectGatt(this, false, gattCallback);
        long deadline = SystemClock.elapsedRealtime() + CONNECT_TIMEOUT;
        synchronized (lock) {
            while ((connectionState == STATE_CONNECTING || connectionState == STATE_CONNECTED) && gattError == 0
                    && SystemClock.elapsedRealtime() < deadline) {
                try {
                    lock.wait(Math.max(1L, deadline - SystemClock.elapsedRealtime()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (gatt == null || connectionState != STATE_CONNECTED_AND_READY) {
            log(20, "Device not connected or its services not found");
            terminateConnection(gatt, gattError != 0 ? gattError : ERROR_DEVICE_DISCONNECTED);
            return true;
        }
        log(5, "Connected to " + address + ", services discovered");
        try {
            if (!performDfu(intent, gatt)) {
                log(5, "No chip transport for the device: Nordic DFU");
                close(gatt);
                return false;
            }
        } catch (DfuAbortedException e) {
            log(15, "DFU aborted");
            terminateConnection(gatt, 0);
        } catch (DfuErrorCodeException e) {
            log(20, e.getMessage());
            terminateConnection(gatt, e.getErrorCode());
        } catch (DfuException2 e) {
            log(20, e.getMessage());
            terminateConnection(gatt, gattError != 0 ? gattError : ERROR_DEVICE_DISCONNECTED);
        } finally {
            transportCallback = null;
        }
        return true;
    }

    /** Writes the line to the log and broadcasts it to the app (level: 1 verbose … 20 error). */
    public void log(int level, String message) {
        Log.println(level >= 20 ? Log.ERROR : level >= 15 ? Log.WARN : level >= 5 ? Log.INFO : Log.DEBUG, TAG, message);
        Intent broadcast = new Intent(BROADCAST_LOG);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        broadcast.putExtra(EXTRA_LOG_LEVEL, level);
        broadcast.putExtra(EXTRA_LOG_MESSAGE, message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    /** Broadcasts the error that ended the run (0 = aborted by the user). */
    protected void reportError(int error) {
        Intent broadcast = new Intent(BROADCAST_ERROR);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        broadcast.putExtra(EXTRA_DATA, error);
        broadcast.putExtra(EXTRA_ERROR_TYPE, (error & ERROR_CONNECTION_MASK) != 0 ? ERROR_TYPE_COMMUNICATION_STATE : ERROR_TYPE_OTHER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    /**
     * Broadcasts the transfer's state (a PROGRESS_* value) or its percent, of part {@code part} of
     * {@code parts}; a chip state Nordic's listener does not know is only logged.
     */
    public void sendProgress(int progress, int part, int parts) {
        if (progress < PROGRESS_ABORTED) return;
        Intent broadcast = new Intent(BROADCAST_PROGRESS);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        broadcast.putExtra(EXTRA_DATA, progress);
        broadcast.putExtra(EXTRA_PART_CURRENT, part);
        broadcast.putExtra(EXTRA_PARTS_TOTAL, parts);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    /** The next disconnect is expected (the device reboots into its new firmware). */
    public void prepareDisconnect() {
        disconnectExpected = true;
        connectionState = STATE_DISCONNECTING;
    }

    /**
     * Waits until the device drops the link or {@code deadline} (SystemClock.elapsedRealtime) has
     * passed; true when the deadline passed with the link still up.
     */
    public boolean waitForDisconnection(long deadline) {
        synchronized (lock) {
            while (connectionState != STATE_DISCONNECTED && SystemClock.elapsedRealtime() < deadline) {
                try {
                    lock.wait(Math.max(1L, deadline - SystemClock.elapsedRealtime()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return connectionState != STATE_DISCONNECTED;
    }

    /** Waits until the link is down. */
    @Override
    public void waitUntilDisconnected() {
        if (!chipRun) {
            super.waitUntilDisconnected();
            return;
        }
        synchronized (lock) {
            while (connectionState != STATE_DISCONNECTED) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Sleeps {@code millis} ms of the system clock (woken early only by an interrupt). */
    @Override
    public void waitFor(long millis) {
        if (!chipRun) {
            super.waitFor(millis);
            return;
        }
        long deadline = SystemClock.elapsedRealtime() + millis;
        synchronized (lock) {
            try {
                while (SystemClock.elapsedRealtime() < deadline) lock.wait(Math.min(50L, deadline - SystemClock.elapsedRealtime()));
            } catch (InterruptedException e) {
                Log.w(TAG, "Sleeping interrupted", e);
            }
        }
    }

    /**
     * Drops the device's cached services when {@code force} is set or the device is not bonded,
     * so the next connection reads the new firmware's services.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void refreshDeviceCache(BluetoothGatt gatt, boolean force) {
        if (!chipRun) {
            super.refreshDeviceCache(gatt, force);
            return;
        }
        if (gatt == null) return;
        if (force || gatt.getDevice().getBondState() == BluetoothDevice.BOND_NONE) {
            try {
                Method refresh = gatt.getClass().getMethod("refresh");
                Object done = refresh.invoke(gatt);
                log(1, "Refreshing result: " + done);
            } catch (Exception e) {
                log(15, "An exception occurred while refreshing device: " + e);
            }
        }
    }

    /** Closes the GATT client; the link counts as down. */
    @SuppressLint("MissingPermission")
    @Override
    public void close(BluetoothGatt gatt) {
        if (!chipRun) {
            super.close(gatt);
            return;
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        connectionState = STATE_DISCONNECTED;
        notifyLock();
    }

    /** Ends the run: drops the link (waiting for it), clears the cache, closes and reports the error. */
    @SuppressLint("MissingPermission")
    @Override
    public void terminateConnection(BluetoothGatt gatt, int error) {
        if (!chipRun) {
            super.terminateConnection(gatt, error);
            return;
        }
        if (gatt != null && connectionState != STATE_DISCONNECTED) {
            gatt.disconnect();
            waitForDisconnection(SystemClock.elapsedRealtime() + 5000L);
        }
        refreshDeviceCache(gatt, false);
        close(gatt);
        waitFor(600L);
        if (error != 0) reportError(error);
    }

    private void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
