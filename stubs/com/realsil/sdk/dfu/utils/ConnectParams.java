// Stand-in for the Realtek (realsil) DFU SDK's connect parameters ConnectParams (vendor SDK, obfuscated g.w.a.b.w.b_2).
package com.realsil.sdk.dfu.utils;

/** Which watch to connect and how often to retry. */
public class ConnectParams {
    private final String address;
    private final int reconnectTimes;

    ConnectParams(Builder builder) {
        this.address = builder.address;
        this.reconnectTimes = builder.reconnectTimes;
    }

    public String getAddress() {
        return address;
    }

    public int getReconnectTimes() {
        return reconnectTimes;
    }

    /** Builds the parameters. */
    public static class Builder {
        private String address;
        private int reconnectTimes;
        /** A flag the app sets to false; which ConnectParams setting it is can't be told (obfuscated name). */
        public boolean b;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder reconnectTimes(int reconnectTimes) {
            this.reconnectTimes = reconnectTimes;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(this);
        }
    }
}
