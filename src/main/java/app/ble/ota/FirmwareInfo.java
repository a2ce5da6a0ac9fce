/*
 * Holds the one shared description of the firmware image, reached through instance, along with
 * helpers that read its name and bytes.
 */
package app.ble.ota;

import android.util.Log;

public class FirmwareInfo {
    public int fwType;
    public int blockCount;
    public int packetSize;

    public String fwVersion;
    public String fwPath;
    public String modelName;

    public int totalLength;
    public boolean isEncrypted;
    public byte[] firmwareData;

    /**
     * A null name is replaced by a fixed default, and a name over 10 characters by its first 9; in
     * both cases the result is stored back.
     */
    public String getModelName() {
        if (modelName == null) {
            modelName = "A.N.D";
        } else if (modelName.length() > 10) {
            modelName = modelName.substring(0, 9);
        }
        return modelName;
    }

    /**
     * Adds the image bytes as unsigned values and keeps 16 bits after each add, so bytes 0xFF and
     * 0x02 give 257; firmwareData must be set first.
     */
    public int computeChecksum() {
        int crc = 0;
        for (int packetCounter = 0; packetCounter < this.firmwareData.length; packetCounter++) {
            crc += this.firmwareData[packetCounter] & 0xff;
            crc = crc & 0x0000ffff;
        }
        Log.d("PxiBleOTAhelper", "CRC ==>" + crc);
        return crc;
    }

    public static final FirmwareInfo instance = new FirmwareInfo();
}
