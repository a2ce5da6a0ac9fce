// Stand-in for the FITCLOUD watch SDK's function switches (hour format, units ...) (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** The band's function switches (hour format, units ...), one bit per flag index. */
public class FunctionConfig {
    private int flags;

    public void setFlagEnable(int index, boolean enable) {
        flags = enable ? flags | (1 << index) : flags & ~(1 << index);
    }
}
