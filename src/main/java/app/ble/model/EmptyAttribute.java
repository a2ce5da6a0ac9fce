package app.ble.model;

/**
 * An encapsulation of defaults
 * defined in {@link BleAttribute} constructor.
 */
public class EmptyAttribute extends BleAttribute {
    /**
     * Gives a null name and type, and an mtu of 23 rather than 0.
     */
    protected EmptyAttribute() {
        super(null, null, 0);
    }
}
