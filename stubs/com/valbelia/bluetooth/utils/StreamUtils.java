// Stand-in for the FUNDO/KCT watch SDK's stream helper (com.valbelia.bluetooth.utils.StreamUtils).
package com.valbelia.bluetooth.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads streams whole. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** All that is left in the stream (an empty array when it is at its end). */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
