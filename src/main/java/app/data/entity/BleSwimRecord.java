package app.data.entity;

/**
 * Row of the old greenDAO table "BLE_SWIM" (BleSwimDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BleSwimRecord {

    private Long id;

    public BleSwimRecord() {
    }

    public BleSwimRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
