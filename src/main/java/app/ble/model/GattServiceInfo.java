/*
 * GATT description of a service with its read and write characteristic UUIDs; the manufacturer
 * string becomes the name and the MTU is fixed at 517.
 */
package app.ble.model;

import app.ble.type.TransportType;

import java.util.UUID;

public class GattServiceInfo extends BleAttribute {
    public UUID serviceUuid;
    public UUID readUuid;
    public UUID writeUuid;

    public GattServiceInfo(String manufacturer, UUID serviceUuid, UUID readUuid, UUID writeUuid) {
        super(manufacturer, TransportType.GATT, 517);
        this.serviceUuid = serviceUuid;
        this.readUuid = readUuid;
        this.writeUuid = writeUuid;
    }
}
