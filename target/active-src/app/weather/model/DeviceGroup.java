package app.weather.model;

import java.util.List;
import java.util.UUID;

public class DeviceGroup {
    public List<UUID> uuids;
    public String name;

    /**
     * The caller's list is kept by reference, not copied.
     */
    public DeviceGroup(List<UUID> uuids, String name) {
        this.uuids = uuids;
        this.name = name;
    }
}
