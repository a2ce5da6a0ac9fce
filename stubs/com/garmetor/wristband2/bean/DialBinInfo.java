// Stand-in for the FITCLOUD watch SDK's dial information (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

import com.garmetor.wristband2.dial.DialDrawer;

/** What the band reports about its dial: screen (lcd) code, dial tool version and dial shape. */
public class DialBinInfo {
    private final int lcd;
    private final String toolVersion;
    private final DialDrawer.Shape shape;

    public DialBinInfo(int lcd, String toolVersion, DialDrawer.Shape shape) {
        this.lcd = lcd;
        this.toolVersion = toolVersion;
        this.shape = shape;
    }

    public int getLcd() {
        return lcd;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    /** Null when the band's screen has no known dial shape. */
    public DialDrawer.Shape getShape() {
        return shape;
    }
}
