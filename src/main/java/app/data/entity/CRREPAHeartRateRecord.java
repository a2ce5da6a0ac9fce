package app.data.entity;

/**
 * Row of the old greenDAO table "CRREPAHEART_RATE" (CRREPAHeartRateDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class CRREPAHeartRateRecord {

    private Long id;

    public CRREPAHeartRateRecord() {
    }

    public CRREPAHeartRateRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
