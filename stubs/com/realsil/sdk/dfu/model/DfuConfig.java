// Stand-in for the Realtek (realsil) DFU SDK's DfuConfig (vendor SDK; field j keeps the obfuscated name the app uses).
package com.realsil.sdk.dfu.model;

/** Settings of one OTA run. */
public class DfuConfig {
    private int fileLocation;
    private int protocolType;
    private int otaWorkMode;
    private String address;
    private String filePath;
    /** Option bits (which DfuConfig setting this is can't be told: obfuscated name). */
    public int j;

    /** File location kind (0 = a file path). */
    public int getFileLocation() { return fileLocation; }
    public void setFileLocation(int fileLocation) { this.fileLocation = fileLocation; }

    /** OTA protocol type, copied from the device info. */
    public int getProtocolType() { return protocolType; }
    public void setProtocolType(int protocolType) { this.protocolType = protocolType; }

    /** Work mode / bank to write. */
    public int getOtaWorkMode() { return otaWorkMode; }
    public void setOtaWorkMode(int otaWorkMode) { this.otaWorkMode = otaWorkMode; }

    /** Watch address. */
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    /** Firmware file path. */
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
