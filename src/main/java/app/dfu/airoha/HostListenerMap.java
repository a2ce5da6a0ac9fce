/*
 * A callback map passed to DeviceLinker.connect that also holds the per-run context (handler,
 * address, shared connected flag, linker and service info) that its HostCallback reads.
 */
package app.dfu.airoha;

import app.ble.DeviceLinker;
import app.ble.model.GattServiceInfo;
import app.ble.queue.LinkHostCallback;

import java.util.HashMap;

public class HostListenerMap extends HashMap<String, LinkHostCallback> {

    public final AirohaDfuHandler handler;
    public final String address;
    public final boolean[] connectedRef;
    public final DeviceLinker linker;
    public final GattServiceInfo serviceInfo;

    public HostListenerMap(AirohaDfuHandler handler, String address, boolean[] connectedRef, DeviceLinker linker, GattServiceInfo serviceInfo) {
        this.handler = handler;
        this.address = address;
        this.connectedRef = connectedRef;
        this.linker = linker;
        this.serviceInfo = serviceInfo;

        // Keyed by the handler's log tag, so the map holds one entry after construction.
        put(handler.logTag, new HostCallback(this));
    }
}
