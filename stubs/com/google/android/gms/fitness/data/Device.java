// Stand-in for Google Fit's Device (com.google.android.gms.fitness.data): the device a data source reads from.
package com.google.android.gms.fitness.data;

/** Maker, model, unique id and kind of a device that records fitness data. */
public final class Device {
    private final String manufacturer;
    private final String model;
    private final String uid;
    private final int type;

    public Device(String manufacturer, String model, String uid, int type) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Device{" + manufacturer + " " + model + " " + uid + " type=" + type + "}";
    }
}
