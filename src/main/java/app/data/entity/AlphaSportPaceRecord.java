package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_SPORT_PACE" (AlphaSportPaceDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaSportPaceRecord {

    private Long id;

    public AlphaSportPaceRecord() {
    }

    public AlphaSportPaceRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
