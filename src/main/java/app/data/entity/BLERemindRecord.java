package app.data.entity;

/**
 * Row of the old greenDAO table "BLEREMIND" (BLERemindDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BLERemindRecord {

    private Long id;

    public BLERemindRecord() {
    }

    public BLERemindRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
