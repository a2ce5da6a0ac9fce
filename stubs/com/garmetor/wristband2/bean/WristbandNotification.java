// Stand-in for the FITCLOUD watch SDK's notification (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** A message shown on the band: its type, sender name and text. */
public class WristbandNotification {
    private byte type;
    private String name;
    private String content;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "WristbandNotification{type=" + type + ", name=" + name + ", content=" + content + "}";
    }
}
