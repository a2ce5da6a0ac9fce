/*
 * Forwards the command byte, sub-command byte and payload to the owning DeviceManager's
 * handleResponse, then logs the pair.
 */
package app.device;

import app.util.AppLogger;

public final class CommandSender {

    public final DeviceManager owner;

    public CommandSender(DeviceManager deviceManager) {
        owner = deviceManager;
    }

    public final void sendCommand(byte cmd, byte subCmd, Object objects) {
        owner.handleResponse(cmd, subCmd, objects);
        AppLogger.Logger.info("OplayerCOMMAND==" + cmd + "+" + subCmd);
    }
}
