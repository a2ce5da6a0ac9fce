package app.ble.ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.UUID;

/**
 * GATT callback of the PXI firmware transfer. Once the watch is connected it finds the OTA
 * characteristic (16-bit service {@link FirmwareInfo#fwVersion}, characteristic
 * {@link FirmwareInfo#fwPath}) and, on a worker thread, drives {@link BleOtaExecuter} through the
 * steps: init (16), MTU query (36), firmware info (17), flash erase (22), the image in blocks (23)
 * and the upgrade (24). Each request is [length low, length high, command, data...] and each reply
 * is checked by {@link BleOtaExecuter#validateResponse}. The handler gets what 0 (status),
 * 1 (error), 4 (elapsed time), 5 (reconnect to {@link IPCConstant#address}) and 8 (progress percent,
 * 100 at the end).
 */
@SuppressLint("MissingPermission")
public class BleGattCallback extends BluetoothGattCallback {
    private static final String TAG = "PxiBleOTAexecuter";
    private static final String BASE_UUID = "-0000-1000-8000-00805f9b34fb";
    /** Reconnects after a dropped link before the transfer gives up. */
    private static final int MAX_RECONNECTS = 3;

    private final BleOtaExecuter executer = new BleOtaExecuter();
    private Handler handler;
    private volatile boolean aborted;

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
        executer.handler = handler;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            IPCConstant.address = gatt.getDevice().getAddress();
            OtaStrings.isConnected = true;
            OtaStrings.deviceName = String.valueOf(gatt.getDevice().getName());
            executer.gatt = gatt;
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            OtaStrings.isConnected = false;
            aborted = true;
            // Releases a worker waiting in readData / writeData; it stops at its next step.
            executer.readState = BluetoothGatt.GATT_SUCCESS;
            executer.writeState = BluetoothGatt.GATT_SUCCESS;
            gatt.close();
            if (OtaStrings.isRunning && !OtaStrings.isUpgradeDone && OtaStrings.retryCount < MAX_RECONNECTS) {
                OtaStrings.retryCount++;
                send(5, null);
            } else {
                OtaStrings.isRunning = false;
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        FirmwareInfo info = FirmwareInfo.instance;
        executer.sendStatusMessage(OtaStrings.findCharacteristicsLog);
        BluetoothGattService service = gatt.getService(shortUuid(info.fwVersion));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(shortUuid(info.fwPath));
        if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null || info.firmwareData == null) {
            executer.sendErrorMessage(OtaStrings.initFailText);
            OtaStrings.isRunning = false;
            gatt.disconnect();
            return;
        }
        executer.characteristic = characteristic;
        aborted = false;
        new Thread(this::transfer, "PxiOta").start();
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        executer.readState = status;
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        executer.writeState = status;
    }

    /** The whole transfer; runs on its own thread because the executer's reads and writes block. */
    private void transfer() {
        FirmwareInfo info = FirmwareInfo.instance;
        byte[] image = info.firmwareData;
        OtaStrings.isOtaStarted = true;
        OtaStrings.isRunning = true;
        OtaStrings.isUpgradeDone = false;
        OtaStrings.isFlashErased = false;
        OtaStrings.isFwInfoSet = false;
        executer.timer = new Timer();
        executer.timer.schedule(executer.new ElapsedTimeTask(), 1000L, 1000L);
        try {
            executer.sendStatusMessage(OtaStrings.otaInitLog);
            if (!step((byte) 16, new byte[0])) return;
            // A failed MTU query keeps the default MTU and the transfer goes on.
            step((byte) 36, new byte[0]);

            int checksum = info.computeChecksum();
            OtaStrings.fwChecksumShort = (short) checksum;
            ByteArrayOutputStream fwInfo = new ByteArrayOutputStream();
            writeLe(fwInfo, image.length, 4);
            writeLe(fwInfo, checksum, 2);
            fwInfo.write(info.totalLength);
            fwInfo.write(info.packetSize);
            fwInfo.write(info.isEncrypted ? 1 : 0);
            byte[] model = info.getModelName().getBytes(StandardCharsets.US_ASCII);
            fwInfo.write(model, 0, model.length);
            executer.sendStatusMessage(OtaStrings.setFwInfoLog);
            if (!step((byte) 17, fwInfo.toByteArray())) return;
            OtaStrings.isFwInfoSet = true;

            executer.sendStatusMessage(OtaStrings.flashEraseLog);
            if (!step((byte) 22, new byte[0])) return;
            OtaStrings.isFlashErased = true;

            // A block carries the offset (4 bytes) and as much of the image as one write holds:
            // the larger of fwType and the MTU payload, less the 3 header bytes.
            int blockData = Math.max(info.fwType, executer.mtu - 3) - 3 - 4;
            int lastPercent = -1;
            OtaStrings.blockIndex = 0;
            for (int offset = 0; offset < image.length; offset += blockData) {
                int length = Math.min(blockData, image.length - offset);
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                writeLe(block, offset, 4);
                block.write(image, offset, length);
                if (!step((byte) 23, block.toByteArray())) return;
                OtaStrings.blockIndex++;
                executer.sentCount = offset + length;
                int percent = (int) ((offset + length) * 99L / image.length);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    send(8, percent);
                }
            }

            ByteArrayOutputStream upgrade = new ByteArrayOutputStream();
            writeLe(upgrade, checksum, 2);
            if (!step((byte) 24, upgrade.toByteArray())) return;
            OtaStrings.isUpgradeDone = true;
            OtaStrings.retryCount = 0;
            send(8, 100);
        } finally {
            executer.timer.cancel();
            // After a dropped link onConnectionStateChange decides whether the transfer goes on.
            if (!aborted) OtaStrings.isRunning = false;
        }
    }

    /** Sends one request and checks its reply; false ends the transfer. */
    private boolean step(byte cmd, byte[] data) {
        if (aborted) return false;
        byte[] frame = new byte[data.length + 3];
        frame[0] = (byte) ((data.length + 1) & 0xff);
        frame[1] = (byte) (((data.length + 1) >> 8) & 0xff);
        frame[2] = cmd;
        System.arraycopy(data, 0, frame, 3, data.length);
        executer.writeData(frame);
        if (aborted) return false;
        byte[] reply = executer.readData();
        if (aborted || reply == null) return false;
        boolean ok = executer.validateResponse(reply, cmd);
        Log.d(TAG, "step " + cmd + " ok " + ok);
        return ok || cmd == 36;
    }

    private void send(int what, Object obj) {
        Handler target = handler;
        if (target == null) return;
        Message message = Message.obtain(target, what, obj);
        target.sendMessage(message);
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    /** A 16-bit UUID such as "FF00" on the Bluetooth base UUID. */
    private static UUID shortUuid(String shortId) {
        return UUID.fromString("0000" + (shortId == null ? "0000" : shortId.toLowerCase()) + BASE_UUID);
    }
}
