/*
 * Describes a device or service by name, transport type and MTU, and raises any MTU below 23 to
 * 23.
 */
package app.ble.model;

import app.ble.type.TransportType;

public class BleAttribute {
    public String name;
    public TransportType type;
    public int mtu;

    /**
     * @param mtu  Maximum Transmission Unit
     */
    public BleAttribute(String name, TransportType type, int mtu) {
        this.name = name;
        this.type = type;

        // Example: 0 becomes 23, while 517 stays 517.
        if (mtu < 23/* minimum MTU */) {
            this.mtu = 23;
        } else {
            this.mtu = mtu;
        }
    }
}
