package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_SPORT_GPS" (AlphaSportGPSDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaSportGPSRecord {

    private Long id;

    public AlphaSportGPSRecord() {
    }

    public AlphaSportGPSRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
