package app.data.entity;

/**
 * Row of the old greenDAO table "CRREPASTEPS" (CRREPAStepsDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class CRREPAStepsRecord {

    private Long id;

    public CRREPAStepsRecord() {
    }

    public CRREPAStepsRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
