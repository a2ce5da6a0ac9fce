// Stand-in for the FUNDO/KCT watch SDK's custom-dial push handle (com.valbelia.bluetooth.conn.ClockDialPushController).
package com.valbelia.bluetooth.conn;

/** One running custom-dial push, handed to each ClockDialPushCallback call. */
public class ClockDialPushController {
}
