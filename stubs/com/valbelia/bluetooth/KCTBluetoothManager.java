// Stand-in for the FUNDO/KCT watch SDK's link manager (com.valbelia.bluetooth.KCTBluetoothManager): keeps the connection state and listeners, records commands; no watch answers.
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;

import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.valbelia.bluetooth.bean.FavoriteContact;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.conn.PushFlashDataController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's single link to a FUNDO/KCT watch. This stand-in reaches no watch: connect moves the
 * state to connecting (2) and it stays there, disConnect_a2d moves it back to 0; listeners hear
 * each change on the main thread, as from the SDK's own threads. Commands are recorded in order and
 * answer nothing. Pushes (flash data, dial background, dial preview, contacts) need the connected
 * state (3), which only a watch gives: here they always end in a "watch not connected" error.
 */
public final class KCTBluetoothManager {
    private static final String TAG = "KCTBluetoothManager";
    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECTING = 2;

    private static volatile KCTBluetoothManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IConnectListener> listeners = new CopyOnWriteArrayList<>();
    private final List<byte[]> sent = Collections.synchronizedList(new ArrayList<>());
    private volatile int connectState = STATE_IDLE;
    private volatile int deviceType;
    private volatile BluetoothDevice device;

    private KCTBluetoothManager() {
    }

    public static KCTBluetoothManager getInstance() {
        if (instance == null) {
            synchronized (KCTBluetoothManager.class) {
                if (instance == null) {
                    instance = new KCTBluetoothManager();
                }
            }
        }
        return instance;
    }

    /** 0 idle, 2 connecting, 3 connected. */
    public int getConnectState() {
        return connectState;
    }

    /** The device type given to the last connect (0 before any). */
    public int getDeviceType() {
        return deviceType;
    }

    public void registerListener(IConnectListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(IConnectListener listener) {
        listeners.remove(listener);
    }

    /** Starts a link to the device; the pair flag and the last two options are kept by no one here. */
    public void connect(BluetoothDevice device, int deviceType, boolean pairFirst, boolean autoReconnect,
            boolean connectClassic) {
        if (device == null) {
            Log.w(TAG, "connect without a device");
            return;
        }
        this.device = device;
        this.deviceType = deviceType;
        setState(STATE_CONNECTING);
    }

    public void disConnect_a2d() {
        device = null;
        setState(STATE_IDLE);
    }

    /** Records a command for the watch. */
    public void sendCommand_a2d(byte[] command) {
        sent.add(command == null ? new byte[0] : command.clone());
    }

    /** Removes the phone's bond with the device (a hidden platform call). */
    public void unPair(BluetoothDevice device) {
        try {
            device.getClass().getMethod("removeBond").invoke(device);
        } catch (Exception e) {
            Log.w(TAG, "unPair: " + e);
        }
    }

    /** Pushes a file into the watch's flash: no watch is connected to take it. */
    public void pushFlashData(int type, int index, byte[] data, PushFlashDataCallback callback) {
        callback.onError(new PushFlashDataController(), notConnected());
    }

    /** Pushes a custom dial background: no watch is connected to take it. */
    public void customClockDialPushBackground(Bitmap bitmap, ClockDialPushCallback callback) {
        ClockDialPushCallback.notifyFailure(callback, new ClockDialPushController(), notConnected());
    }

    /** Fetches a custom dial's preview into the file: only a connected watch has one to give. */
    public void customClockDialDownloadDialPreview(CustomClockDialItem item, File file) {
        throw notConnected();
    }

    /** Pushes favourite contacts: no watch is connected to take them. */
    public void favoriteContactsPush(Consumer<Void> onSuccess, Consumer<Throwable> onError, FavoriteContact... contacts) {
        onError.accept(notConnected());
    }

    /** The link never gets past connecting (2): only a watch would take it to connected (3). */
    private IllegalStateException notConnected() {
        return new IllegalStateException("watch not connected (state " + connectState + ")");
    }

    private void setState(int newState) {
        int old = connectState;
        connectState = newState;
        if (old == newState) {
            return;
        }
        mainHandler.post(() -> {
            for (IConnectListener l : listeners) {
                l.onConnectState(old, newState);
            }
        });
    }

}
