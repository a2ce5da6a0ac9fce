package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_STEPS" (AlphaStepsDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaStepsRecord {

    private Long id;

    public AlphaStepsRecord() {
    }

    public AlphaStepsRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
