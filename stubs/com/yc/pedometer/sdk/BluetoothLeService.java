// Stand-in for the UET watch SDK's BLE service (com.yc.pedometer.sdk.BluetoothLeService).
package com.yc.pedometer.sdk;

/** The SDK's service that holds the GATT link; the app only keeps a reference to it. */
public class BluetoothLeService {
}
