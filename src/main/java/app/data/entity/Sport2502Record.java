package app.data.entity;

/**
 * Row of the old greenDAO table "SPORT" (SportDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class Sport2502Record {

    private Long id;

    public Sport2502Record() {
    }

    public Sport2502Record(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
