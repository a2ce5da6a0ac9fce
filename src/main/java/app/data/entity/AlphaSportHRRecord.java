package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_SPORT_HR" (AlphaSportHRDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaSportHRRecord {

    private Long id;

    public AlphaSportHRRecord() {
    }

    public AlphaSportHRRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
