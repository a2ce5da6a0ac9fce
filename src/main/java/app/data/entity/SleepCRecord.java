package app.data.entity;

/**
 * Row of the old greenDAO table "SLEEP_C" (SleepCDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class SleepCRecord {

    private Long id;

    public SleepCRecord() {
    }

    public SleepCRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
