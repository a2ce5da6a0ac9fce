/*
 * Timer callback for a command the device did not answer in time: it logs the command bytes in
 * hex, then moves the owning DeviceManager on to the next command.
 */
package app.device;

import app.protocol.codec.ByteUtils;
import app.util.AppLogger;
import app.util.TimerHelper;

public final class CommandTimeoutTask implements TimerHelper.Callback {
    public final byte[] cmd;
    public final DeviceManager owner;

    @Override
    public final void run() {
        byte[] bArr = this.cmd;
        DeviceManager bluetoothDataSender = this.owner;
        AppLogger.Logger.warn("超时 无数据返回 下一条 " + ByteUtils.toHexString(bArr));
        // The length check keeps indexes 8 and 10 in range. Only a matching command triggers
        // onDeviceConnected3, and sendNextCommand runs in both cases.
        if (bArr.length >= 11 && bArr[8] == 2 && bArr[10] == 64) {
            bluetoothDataSender.onDeviceConnected3();
        }
        bluetoothDataSender.sendNextCommand();
    }

    public CommandTimeoutTask(byte[] bArr, DeviceManager bluetoothDataSender) {
        this.cmd = bArr;
        this.owner = bluetoothDataSender;
    }
}
