package app.data.entity;

/**
 * Row of the old greenDAO table "CRREPASPORT" (CRREPASportDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class CRREPASportRecord {

    private Long id;

    public CRREPASportRecord() {
    }

    public CRREPASportRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
