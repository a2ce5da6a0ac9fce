// Stand-in for the FITCLOUD watch SDK's notification channel switches (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** The band's notification channel switches, one bit per flag index. */
public class NotificationConfig {
    private int flags;

    public void setFlagEnable(int index, boolean enable) {
        flags = enable ? flags | (1 << index) : flags & ~(1 << index);
    }
}
