// Stand-in for the CRP watch SDK's CRPContactInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

/** A contact sent to the watch: its slot id, name, number and avatar place and size. */
public class CRPContactInfo {
    private int id;
    private String name;
    private String number;
    private int address;
    private int width;
    private int height;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "CRPContactInfo{id=" + id + ", name=" + name + ", number=" + number + ", address=" + address
                + ", " + width + "x" + height + "}";
    }
}
