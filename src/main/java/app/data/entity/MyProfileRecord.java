package app.data.entity;

/**
 * Row of the old greenDAO table "MY_PROFILE" (MyProfileDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class MyProfileRecord {

    private Long id;

    public MyProfileRecord() {
    }

    public MyProfileRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
