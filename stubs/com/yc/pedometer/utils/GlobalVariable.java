// Stand-in for the UET watch SDK's constants (com.yc.pedometer.utils.GlobalVariable).
package com.yc.pedometer.utils;

/** Broadcast actions the SDK sends when the watch reports its battery level or firmware version. */
public final class GlobalVariable {
    public static final String READ_BATTERY_ACTION = "com.yc.pedometer.READ_BATTERY_ACTION";
    public static final String READ_BLE_VERSION_ACTION = "com.yc.pedometer.READ_BLE_VERSION_ACTION";

    private GlobalVariable() {
    }
}
