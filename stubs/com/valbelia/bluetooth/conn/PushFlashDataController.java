// Stand-in for the FUNDO/KCT watch SDK's flash-push handle (com.valbelia.bluetooth.conn.PushFlashDataController).
package com.valbelia.bluetooth.conn;

/** One running flash push, handed to each PushFlashDataCallback call. */
public class PushFlashDataController {
}
