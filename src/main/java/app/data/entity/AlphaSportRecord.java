package app.data.entity;

/**
 * Row of the old greenDAO table "ALPHA_SPORT" (AlphaSportDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class AlphaSportRecord {

    private Long id;

    public AlphaSportRecord() {
    }

    public AlphaSportRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
