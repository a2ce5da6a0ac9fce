package app.ble.type;

/** How a link attribute reaches its device (BleAttribute.type); GattServiceInfo names GATT. */
public enum TransportType {
    GATT
}
