// Stand-in for the FITCLOUD watch SDK's raw sync block (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** One block of stored records from the band: its data type, its bytes and the band's settings. */
public class SyncDataRaw {
    private final int dataType;
    private final byte[] datas;
    private final WristbandConfig config;

    public SyncDataRaw(int dataType, byte[] datas, WristbandConfig config) {
        this.dataType = dataType;
        this.datas = datas;
        this.config = config;
    }

    public int getDataType() {
        return dataType;
    }

    public byte[] getDatas() {
        return datas;
    }

    public WristbandConfig getConfig() {
        return config;
    }
}
