package app.data.entity;

/**
 * Row of the old greenDAO table "SPORT_GPS" (SportGPSDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class SportGPSRecord {

    private Long id;

    public SportGPSRecord() {
    }

    public SportGPSRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
