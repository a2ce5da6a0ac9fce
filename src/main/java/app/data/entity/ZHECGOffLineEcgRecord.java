package app.data.entity;

/**
 * Row of the old greenDAO table "ZHECGOFF_LINE_ECG" (ZHECGOffLineEcgDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class ZHECGOffLineEcgRecord {

    private Long id;

    public ZHECGOffLineEcgRecord() {
    }

    public ZHECGOffLineEcgRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
