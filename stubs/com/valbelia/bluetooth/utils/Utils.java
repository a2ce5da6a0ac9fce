// Stand-in for the FUNDO/KCT watch SDK's helpers (com.valbelia.bluetooth.utils.Utils).
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothDevice;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Device checks made before a connect, and throwable formatting. */
public final class Utils {
    /** The SDK's device type for a watch it reaches over BLE alone. */
    private static final int TYPE_BLE = 1;
    /** The SDK's device type for a watch that also has a classic (BR/EDR) part, for calls. */
    private static final int TYPE_DUAL = 2;

    private Utils() {
    }

    /**
     * A watch with a classic part must be bonded before its GATT link is opened; a bonded one or a
     * BLE-only one need not be. The scan record is not read by this stand-in.
     */
    public static boolean shouldPairBeforeConnectGatt(BluetoothDevice device, byte[] scanRecord) {
        return pickDeviceTypeFrom(device, scanRecord) == TYPE_DUAL && bondState(device) != BluetoothDevice.BOND_BONDED;
    }

    /** TYPE_DUAL for a dual-mode device, TYPE_BLE otherwise (also when the phone won't tell). */
    public static int pickDeviceTypeFrom(BluetoothDevice device, byte[] scanRecord) {
        try {
            return device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL ? TYPE_DUAL : TYPE_BLE;
        } catch (SecurityException e) {
            return TYPE_BLE;
        }
    }

    private static int bondState(BluetoothDevice device) {
        try {
            return device.getBondState();
        } catch (SecurityException e) {
            return BluetoothDevice.BOND_NONE;
        }
    }

    /** The throwable with its full stack trace, as printStackTrace writes it. */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** The throwable's class and message on one line. */
    public static String formatThrowable(Throwable tr) {
        return tr == null ? "null" : tr.getClass().getSimpleName() + ": " + tr.getMessage();
    }
}
