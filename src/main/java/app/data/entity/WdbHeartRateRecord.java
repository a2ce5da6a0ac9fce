package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_HEART_RATE" (WdbHeartRateDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbHeartRateRecord {

    private Long id;

    public WdbHeartRateRecord() {
    }

    public WdbHeartRateRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
