package app.data.entity;

/**
 * Row of the old greenDAO table "SPORT_DELTA" (SportDeltaDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class SportDeltaRecord {

    private Long id;

    public SportDeltaRecord() {
    }

    public SportDeltaRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
