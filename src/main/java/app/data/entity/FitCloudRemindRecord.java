package app.data.entity;

/**
 * Row of the old greenDAO table "FIT_CLOUD_REMIND" (FitCloudRemindDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class FitCloudRemindRecord {

    private Long id;

    public FitCloudRemindRecord() {
    }

    public FitCloudRemindRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
