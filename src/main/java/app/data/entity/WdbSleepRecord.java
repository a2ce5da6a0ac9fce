package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_SLEEP" (WdbSleepDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbSleepRecord {

    private Long id;

    public WdbSleepRecord() {
    }

    public WdbSleepRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
