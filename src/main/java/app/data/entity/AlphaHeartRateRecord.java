package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_HEART_RATE" (AlphaHeartRateDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaHeartRateRecord {

    private Long id;

    public AlphaHeartRateRecord() {
    }

    public AlphaHeartRateRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
