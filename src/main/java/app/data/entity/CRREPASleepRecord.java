package app.data.entity;

/**
 * Row of the old greenDAO table "CRREPASLEEP" (CRREPASleepDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class CRREPASleepRecord {

    private Long id;

    public CRREPASleepRecord() {
    }

    public CRREPASleepRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
