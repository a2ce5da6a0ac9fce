package app.data.entity;

/**
 * Row of the old greenDAO table "LOCAL_WEATHER" (LocalWeatherDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class LocalWeatherRecord {

    private Long id;

    public LocalWeatherRecord() {
    }

    public LocalWeatherRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
