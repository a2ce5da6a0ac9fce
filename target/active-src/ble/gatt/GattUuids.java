package ble.gatt;

import java.util.UUID;

/**
 * UUID服务
 */
public final class GattUuids {

    public static final UUID SPP_SERVICE_UUID = UUID.fromString("0000baa0-0000-1000-8000-00805f9b34fb");
    public static final UUID SPP_UUID = UUID.fromString("00000156-0000-1000-8000-00805f9b34fb");

    /**
     * The service, write and notify UUIDs share one custom base and differ only in the first
     * group. Both characteristics are looked up under SERVICE_UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("4cdabaa0-2cea-c0c1-b38d-a0481ae60a97");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("4cdabaa1-2cea-c0c1-b38d-a0481ae60a97");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("4cdabaa2-2cea-c0c1-b38d-a0481ae60a97");

}
