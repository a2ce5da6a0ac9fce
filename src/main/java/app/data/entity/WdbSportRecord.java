package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_SPORT" (WdbSportDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbSportRecord {

    private Long id;

    public WdbSportRecord() {
    }

    public WdbSportRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
