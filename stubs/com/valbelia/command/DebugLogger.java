// Stand-in for the FUNDO/KCT watch SDK's frame header writer (com.valbelia.command.DebugLogger).
package com.valbelia.command;

/**
 * Puts the 8-byte frame header in front of a command body: 0xBA, a flags byte (0), the body length
 * as two big-endian bytes, two reserved bytes (0) and the sequence number as two big-endian bytes.
 * This is the header the app's own packet joiner reads (0xBA first, length in bytes 2-3, body from
 * byte 8).
 */
public final class DebugLogger {
    public static final int HEADER_LENGTH = 8;

    private DebugLogger() {
    }

    public static byte[] wrap(int sequence, byte[] body) {
        byte[] payload = body == null ? new byte[0] : body;
        byte[] frame = new byte[HEADER_LENGTH + payload.length];
        frame[0] = (byte) 0xBA;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        frame[6] = (byte) (sequence >> 8);
        frame[7] = (byte) sequence;
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return frame;
    }
}
