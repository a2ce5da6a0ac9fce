package app.data.entity;

/**
 * Row of the old greenDAO table "REMINDERS" (RemindersDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class RemindersRecord {

    private Long id;

    public RemindersRecord() {
    }

    public RemindersRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
