// Stand-in for the UET watch SDK's text helper (com.yc.pedometer.utils.GBUtils).
package com.yc.pedometer.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/** Text decoding of watch data. */
public final class GBUtils {
    private static volatile GBUtils instance;

    private GBUtils() {
    }

    public static GBUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (GBUtils.class) {
                if (instance == null) {
                    instance = new GBUtils();
                }
            }
        }
        return instance;
    }

    /** The customer id the watch sends as ASCII bytes; zero bytes are padding and dropped. */
    public String customerIDAsciiByteToString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (b != 0) {
                sb.append(new String(new byte[] {b}, StandardCharsets.US_ASCII));
            }
        }
        return sb.toString();
    }
}
