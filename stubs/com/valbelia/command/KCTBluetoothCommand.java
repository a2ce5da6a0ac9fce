// Stand-in for the FUNDO/KCT watch SDK's reply parser (com.valbelia.command.KCTBluetoothCommand).
package com.valbelia.command;

import android.content.Context;
import android.util.Log;

/**
 * Reads frames from the watch (the layout PacketEncoder writes) and hands each reply's key to the
 * listener. The value layouts of the replies belong to the watch; this stand-in decodes none of
 * them and reports every reply as "no data" (an empty String).
 */
public final class KCTBluetoothCommand {
    private static final String TAG = "KCTBluetoothCommand";
    private static final KCTBluetoothCommand INSTANCE = new KCTBluetoothCommand();

    private KCTBluetoothCommand() {
    }

    public static KCTBluetoothCommand getInstance() {
        return INSTANCE;
    }

    /** Fragments that continue a frame, and bytes that are no frame, are skipped. */
    public void d2a_command_Parse(Context context, byte[] data, IReceiveListener listener) {
        int keyIndex = DebugLogger.HEADER_LENGTH + 2;
        if (data == null || data.length < DebugLogger.HEADER_LENGTH + PacketEncoder.BODY_HEADER_LENGTH
                || data[0] != (byte) 0xBA) {
            Log.d(TAG, "not a frame start, skipped");
            return;
        }
        listener.onReceive(data[keyIndex] & 0xff, true, "");
    }
}
