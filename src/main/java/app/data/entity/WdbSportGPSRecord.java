package app.data.entity;

/**
 * Row of the old greenDAO table "WDB_SPORT_GPS" (WdbSportGPSDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class WdbSportGPSRecord {

    private Long id;

    public WdbSportGPSRecord() {
    }

    public WdbSportGPSRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
