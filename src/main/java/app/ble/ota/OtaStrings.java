/*
 * Static state shared by the update flow. It holds the log and failure texts, which
 * validateResponse passes to sendErrorMessage, and mutable counters and flags that the classes
 * read and write directly, without synchronization.
 */
package app.ble.ota;

import android.os.Build;

public class OtaStrings {
    /**
     * Built once at class load and includes the device's API level.
     */
    public static String findCharacteristicsLog = "Find Characteristics API " + Build.VERSION.SDK_INT;
    public static String otaInitLog = "PXI BLE OTA Init";
    public static String flashEraseLog = "PXI BLE OTA Flash Erase";
    public static String setFwInfoLog = "PXI BLE OTA Set FW info";

    public static String initFailText = "PXI OTA Init Fail ";
    public static String initNewFailText = "PXI OTA Init New Fail ";
    public static String connectionUpdateFailText = "PXI OTA Connecion Update Fail ";
    public static String flashEraseFailText = "PXI OTA Flash Erase Fail ";
    public static String setFwInfoFailText = "PXI OTA Set Fw Info Fail ";
    public static String setFwUpgradeFailText = "PXI OTA Set Fw Upgrade Fail ";
    public static String fwWriteFailText = "PXI OTA Fw Write Fail ";

    /**
     * When true, the read and write wait loops in BleOtaExecuter poll every 1 ms instead of at
     * their normal interval.
     */
    public static boolean isWaitingFast = false;
    public static short deviceStatusA = 0;
    public static int packetCounter = 0;
    public static short blockIndex = 0;
    public static short retryCount = 0;

    public static short fwVersionMajor = 0;
    public static short fwVersionMinor = 0;
    public static short fwChecksumShort = 0;

    /**
     * Starts at 0x01; nothing here changes it.
     */
    public static byte dataMode = 0x01;

    public static boolean isOtaStarted = false;
    public static boolean isFlashErased = false;
    public static boolean isFwInfoSet = false;
    public static boolean isUpgradeDone = false;
    public static boolean isConnected = false;
    /** Set when ConnectDeviceTask opens the GATT link of an update. */
    public static boolean connecting = false;

    public static String deviceName = "";
    public static boolean isRunning = false;
}
