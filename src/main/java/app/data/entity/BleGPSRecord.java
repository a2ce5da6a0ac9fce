package app.data.entity;

/**
 * Row of the old greenDAO table "BLE_GPS" (BleGPSDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BleGPSRecord {

    private Long id;
    private String gpsIndex;

    public BleGPSRecord() {
    }

    public BleGPSRecord(Long id, String gpsIndex) {
        this.id = id;
        this.gpsIndex = gpsIndex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGpsIndex() {
        return gpsIndex;
    }

    public void setGpsIndex(String gpsIndex) {
        this.gpsIndex = gpsIndex;
    }
}
