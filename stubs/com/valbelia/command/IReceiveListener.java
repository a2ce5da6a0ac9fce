// Stand-in for the FUNDO/KCT watch SDK's reply listener (com.valbelia.command.IReceiveListener).
package com.valbelia.command;

/**
 * Receives one parsed reply of the watch: its command code, whether the watch reports success, and
 * the parsed values (an empty String as the first value means "no data").
 */
public interface IReceiveListener {
    void onReceive(int command, boolean dataState, Object... values);
}
