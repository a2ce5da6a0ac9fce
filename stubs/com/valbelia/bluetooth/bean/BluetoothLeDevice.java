// Stand-in for the FUNDO/KCT watch SDK's scanned-device bean (com.valbelia.bluetooth.bean.BluetoothLeDevice).
package com.valbelia.bluetooth.bean;

/** A device the SDK's own scanner found; the app only receives it in IConnectListener.onScanDevice. */
public class BluetoothLeDevice {
}
