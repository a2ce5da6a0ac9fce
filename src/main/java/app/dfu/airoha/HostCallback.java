/*
 * Receives link lifecycle events for one device and turns them into state changes on
 * AirohaDfuHandler. The changes are made under the handler's lock and followed by notifyLock,
 * which wakes the waits in performDfu. The expected order starts with onHostConnected, which marks
 * the link connected and initializes the host. onHostInitialized then builds an AirohaSession with
 * the firmware and either starts it at once or connects it. An error ends the run by storing a
 * nonzero code.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothAdapter;

import com.valbelia.bluetooth.utils.Log;

import app.ble.DeviceLinker;
import app.ble.model.ClassicServiceInfo;
import app.ble.model.EmptyAttribute;
import app.ble.queue.LinkHostCallback;
import app.fota.AirohaSession;
import app.fota.SessionRegistry;
import app.fota.device.DeviceKind;
import app.fota.device.DeviceVersion;
import app.fota.stats.SessionStats;

import java.util.HashMap;

public class HostCallback implements LinkHostCallback {

    /**
     * Gives access to the handler, address, shared connected flag, linker and service info for
     * this run.
     */
    public final HostListenerMap listener;

    public HostCallback(HostListenerMap listener) {
        this.listener = listener;
    }

    @Override
    public void onHostInitialized() {
        Log.i(listener.handler.logTag, "AirohaLinker " + listener.address + " onHostInitialized");
        if (listener.handler.stage == AirohaDfuHandler.DfuStage.None) {
            listener.handler.stage = AirohaDfuHandler.DfuStage.Progress;

            final DeviceLinker linker = listener.linker;
            final EmptyAttribute attribute = listener.serviceInfo;
            final String address = attribute.address;
            final AirohaSession session = new AirohaSession(address, linker, attribute);
            final String tag = listener.handler.logTag;
            final FotaListener fotaListener = new FotaListener(listener.handler, address, session);
            final SessionRegistry registry = session.listenerRegistry;
            // The FotaListener is registered under the log tag while the registry is locked; no
            // listener is registered when the tag is null.
            synchronized (registry) {
                if (tag != null && !registry.listeners.contains(tag)) {
                    registry.listeners.put(tag, fotaListener);
                }
            }
            // The session gets the array that loadFirmware stored; if that never ran, it gets
            // null.
            session.firmwareData = listener.handler.firmwareData;
            session.extraData = null;

            session.address = attribute.address;

            session.started = false;

            // Retry limits and counters are reset for each new session. SessionStats.counter is
            // reached through the class, so its reset is shared by every session.
            session.config.maxRetries = 20;
            session.limits.maxCount = 20;

            session.deviceKind = DeviceKind.UNKNOWN;
            session.deviceVersion = DeviceVersion.UNKNOWN;
            session.committed = false;
            session.retryTimes = 3;

            SessionStats.counter = 0;
            session.limits.count = 0;
            session.config.retries = 0;

            // prepare runs before either start or connect below.
            session.prepare();
            boolean hostConnected = false;
            final DeviceLinker sessionLinker = session.linker;
            final String sessionAddress = session.address;
            // The session starts directly only if the address is well-formed and the linker
            // already holds a connected host for it.
            if (BluetoothAdapter.checkBluetoothAddress(sessionAddress) && sessionLinker.hosts.containsKey(sessionAddress)) {
                hostConnected = sessionLinker.hosts.get(sessionAddress).isConnected();
            }
            if (hostConnected) {
                session.start();
            } else {
                // Otherwise it connects with its own callback map, choosing a classic or GATT link
                // by linkType; any other link type leaves host unset.
                HashMap<String, LinkHostCallback> callbacks = new HashMap<>();
                callbacks.put("AirohaFotaMgrEx", session.linkCallback);
                switch (attribute.linkType) {
                    case CLASSIC:
                        session.host = session.linker.connectClassic((ClassicServiceInfo) attribute, callbacks);
                        break;
                    case GATT:
                        session.host = session.linker.connect(attribute, callbacks);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onHostDisconnecting() {
        Log.i(listener.handler.logTag, "AirohaLinker " + listener.address + " onHostDisconnected");
    }

    @Override
    public void onHostDisconnected() {
        Log.i(listener.handler.logTag, "AirohaLinker " + listener.address + " onHostDisconnected");
        synchronized (listener.handler.lock) {
            // connected is cleared on every drop, but disconnected is set only before Rebooting,
            // so a drop during Rebooting or Complete is treated as the expected reboot. notifyLock
            // runs after the lock is released.
            listener.handler.connected = false;
            if (listener.handler.stage.ordinal() < AirohaDfuHandler.DfuStage.Rebooting.ordinal()) {
                listener.handler.disconnected = true;
            }
        }
        listener.handler.notifyLock();
    }

    @Override
    public void onHostConnected() {
        Log.i(listener.handler.logTag, "AirohaLinker " + listener.address + " onHostConnected");
        synchronized (listener.handler.lock) {
            // Marks that a connection happened, so a later error 3010 is only logged verbosely.
            listener.connectedRef[0] = true;
            listener.handler.connected = true;
        }

        final DeviceLinker linker = listener.linker;
        final String address = listener.address;
        // Host initialization starts only if the address is well-formed and the linker has a host
        // registered for it.
        if (BluetoothAdapter.checkBluetoothAddress(address) && linker.hosts.containsKey(address)) {
            linker.hosts.get(address).initialize();
        }
    }

    @Override
    public void onHostError(int errorCode) {
        // Every other code, including 0, is stored with bit 0x4000 set so it is nonzero: 3002
        // becomes 19386. That wakes performDfu, which then throws DfuErrorCodeException with it
        // unless a disconnect is reported first.
        if (errorCode == 3010 && listener.connectedRef[0]) {
            listener.handler.logVerbose("AirohaLinker " + listener.address + " onHostError: " + errorCode + "(" + errorName(errorCode) + ")");
        } else {
            Log.i(listener.handler.logTag, "AirohaLinker " + listener.address + " onHostError: " + errorCode + "(" + errorName(errorCode) + ")");
            listener.handler.error = errorCode | 0x4000;
            listener.handler.notifyLock();
        }
    }

    /**
     * Names only the listed codes; any other value gives "Unknown".
     */
    public final String errorName(int errorCode) {
        switch (errorCode) {
            case 3000:
                return "GATT_ERROR_BASE";
            case 3001:
                return "GATT_CONNECTION_ERROR";
            case 3002:
                return "GATT_NOT_CONNECTED";
            case 3003:
                return "GATT_ALREADY_CONNECTED";
            case 3010:
                return "GATT_INITIALIZE_FAIL";
            case 3011:
                return "GATT_DISCOVER_SERVICES_FAIL";
            case 3020:
                return "GATT_TASK_TIMEOUT";
            case 0:
                return "SUCCESS";
            default:
                return "Unknown";
        }
    }
}
