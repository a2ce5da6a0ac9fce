// Stand-in for the FUNDO/KCT watch SDK's byte helpers (com.valbelia.command.Utils).
package com.valbelia.command;

/** Byte-array helpers of the command layer. */
public final class Utils {
    private Utils() {
    }

    /** a followed by b; a null part counts as empty. */
    public static byte[] concat(byte[] a, byte[] b) {
        byte[] first = a == null ? new byte[0] : a;
        byte[] second = b == null ? new byte[0] : b;
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
