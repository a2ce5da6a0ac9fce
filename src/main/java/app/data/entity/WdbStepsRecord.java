package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_STEPS" (WdbStepsDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbStepsRecord {

    private Long id;

    public WdbStepsRecord() {
    }

    public WdbStepsRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
