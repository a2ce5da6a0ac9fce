// Stand-in for the FITCLOUD watch SDK's contact (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** A favourite contact stored on the band. */
public class WristbandContacts {
    private final String name;
    private final String number;

    private WristbandContacts(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public static WristbandContacts create(String name, String number) {
        return new WristbandContacts(name, number);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
