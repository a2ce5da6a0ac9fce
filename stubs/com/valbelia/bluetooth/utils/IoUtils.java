// Stand-in for the FUNDO/KCT watch SDK's stream helper (com.valbelia.bluetooth.utils.IoUtils).
package com.valbelia.bluetooth.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads streams whole. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Every byte left in the stream, which stays open. */
    public static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
