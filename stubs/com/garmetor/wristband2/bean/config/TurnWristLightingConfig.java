// Stand-in for the FITCLOUD watch SDK's wrist-turn lighting window (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** The band's wrist-turn lighting window; start and end are minutes after midnight. */
public class TurnWristLightingConfig {
    private boolean enable;
    private int start;
    private int end;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
