package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_SPORT_PACE" (WdbSportPaceDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbSportPaceRecord {

    private Long id;

    public WdbSportPaceRecord() {
    }

    public WdbSportPaceRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
