// Stand-in for the FUNDO/KCT watch SDK's command encoder (com.valbelia.command.PacketEncoder).
package com.valbelia.command;

/**
 * Builds one command frame: the header (see DebugLogger) and a body of command group, version (0),
 * key, the value's length as two big-endian bytes, and the value. The app's reply parser reads the
 * key at body byte 2 and the value from body byte 5.
 */
public class PacketEncoder {
    public static final int BODY_HEADER_LENGTH = 5;

    public byte[] encode(byte group, byte key, byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        byte[] body = new byte[BODY_HEADER_LENGTH + v.length];
        body[0] = group;
        body[2] = key;
        body[3] = (byte) (v.length >> 8);
        body[4] = (byte) v.length;
        System.arraycopy(v, 0, body, BODY_HEADER_LENGTH, v.length);
        return DebugLogger.wrap(0, body);
    }
}
