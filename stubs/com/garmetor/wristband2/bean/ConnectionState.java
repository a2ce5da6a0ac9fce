// Stand-in for the FITCLOUD watch SDK's connection state (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** Where the link to the band stands. */
public enum ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
