/*
 * Runnable that, when run, asks the communication manager to build a command from the bytes 0x83
 * and 0x01, logs that command's bytes and sends it through the owning DeviceManager.
 */
package app.device;

import app.protocol.codec.ByteUtils;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class ConnectSuccessTask implements Runnable {

    public final DeviceManager owner;

    public ConnectSuccessTask(DeviceManager deviceManager) {
        owner = deviceManager;
    }

    @Override
    public final void run() {
        DeviceManager instance = DeviceManager.INSTANCE;

        byte[] array = DeviceManager.getCommManager().buildCommand((byte) 0x83, (byte) 0x01);

        AppLogger.Logger.info(AppHelpers.newBuilderWithString("连接成功 array ").append(ByteUtils.bytesToString(array)).toString());
        owner.sendCommand(array);
    }
}
