/*
 * Runs the phone side of a firmware update over one GATT characteristic. writeData and readData
 * each start one GATT operation and then poll a shared volatile status field until it reads
 * GATT_SUCCESS, so other code on another thread must set writeState or readState. validateResponse
 * checks the reply to a command byte: it either takes the MTU from the command 36 reply or posts a
 * failure text and drops the link. Results leave through handler as Messages, with what 0 for
 * status, 1 for errors and 4 for elapsed time, so gatt, characteristic and handler must be set
 * before any call.
 */
package app.ble.ota;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class BleOtaExecuter {
    public Handler handler;
    /**
     * Starts at GATT_FAILURE, and the loops treat any value but GATT_SUCCESS as still waiting;
     * after consuming a success they reset it to 3, so the next call waits for a fresh callback.
     */
    public volatile int writeState = BluetoothGatt.GATT_FAILURE;
    public volatile int readState = BluetoothGatt.GATT_FAILURE;
    public BluetoothGattCharacteristic characteristic;
    /**
     * Starts at 23, the minimum ATT MTU; validateResponse overwrites it from a passing command 36
     * reply and sets it back to 23 when that reply fails.
     */
    public int mtu = 23;
    public Timer timer;
    public BluetoothGatt gatt = null;
    public int sentCount = 0;


    /**
     * Each run adds one to elapsedSeconds and posts it as mm:ss text with what 4; after 75 runs
     * the text is "01:15".
     */
    public class ElapsedTimeTask extends TimerTask {
        public volatile int elapsedSeconds = 0;

        @Override
        public void run() {
            String full = String.format("%02d", ++elapsedSeconds % 60);
            String min = String.format("%02d", elapsedSeconds / 60);
            Message message = new Message();
            message.what = 4;
            message.obj = min + ":" + full;
            handler.sendMessage(message);
        }
    }

    /**
     * A reply passes only if it echoes cmd at index 2 and has a zero status byte, at index 5 for
     * command 36 and at index 3 for any other command; a reply too short for the tested index
     * fails. For command 36 the result only sets mtu.
     */
    public final boolean validateResponse(byte[] readDatas, byte cmd) {
        boolean isPass = false;
        if (readDatas.length >= 3) {
            if(cmd == 36){
                if(readDatas.length >= 6 && readDatas[2] == cmd && readDatas[5] == 0x00){
                    isPass = true;
                }
            }else{
                if (readDatas.length >= 4 && readDatas[2] == cmd && readDatas[3] == 0x00) {
                    isPass = true;
                }
            }
        }
        if(cmd == 36){
            if(isPass){
                // little-endian MTU, bytes read unsigned
                mtu = (((readDatas[4] & 0xff) << 8) | (readDatas[3] & 0xff));
            }else{
                mtu = 23;
            }
            Log.d("PxiBleOTAexecuter", "mtu:" + mtu);
        }else{
            if (!isPass) {
                switch (cmd) {
                    case 16:
                        sendErrorMessage(OtaStrings.initFailText);
                        break;
                    case 39:
                        sendErrorMessage(OtaStrings.initNewFailText);
                        break;
                    case 33:
                        sendErrorMessage(OtaStrings.connectionUpdateFailText);
                        break;
                    case 17:
                        sendErrorMessage(OtaStrings.setFwInfoFailText);
                        break;
                    case 32:
                        sendErrorMessage(OtaStrings.setFwInfoFailText);
                        break;
                    case 22:
                        sendErrorMessage(OtaStrings.flashEraseFailText);
                        break;
                    case 23:
                        sendErrorMessage(OtaStrings.fwWriteFailText);
                        Log.d("PxiBleOTAexecuter", "PXI_OTA_FAILURE_TEXT_OTA_FW_WRITE");
                        break;
                    case 24:
                        sendErrorMessage(OtaStrings.setFwUpgradeFailText);
                        break;
                }
                // Reached by every failed command except 36; a command with no case above
                // disconnects without posting an error.
                gatt.disconnect();
            }
        }

        return isPass;
    }

    /**
     * Blocks the calling thread until readState becomes GATT_SUCCESS, then returns the
     * characteristic's current value. If the read cannot start, it disconnects and still enters
     * the wait.
     */
    public byte[] readData() {
        if (!gatt.readCharacteristic(characteristic)) {
            gatt.disconnect();
        }
        while (true) {
            try {
                if (readState == BluetoothGatt.GATT_SUCCESS) {
                    readState = 3;
                    break;
                } else {
                    // isWaitingFast shortens the poll interval from 20 ms to 1 ms; an interrupt is
                    // only logged and the loop goes on polling.
                    if (OtaStrings.isWaitingFast) {
                        Thread.sleep(1);
                    } else {
                        Thread.sleep(20);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        byte[] data = characteristic.getValue();
        Log.d("PxiBleOTAexecuter", "data from device arr: " + Arrays.toString(data));
        return data;
    }

    /**
     * Both senders build a new Message each call with content as obj, using what 1 here and what 0
     * in sendStatusMessage.
     */
    public final void sendErrorMessage(String  content) {
        Message message = new Message();
        message.what = 1;
        message.obj = content;
        handler.sendMessage(message);
    }

    public final void sendStatusMessage(String content) {
        Message message = new Message();
        message.what = 0;
        message.obj = content;
        handler.sendMessage(message);
    }

    /**
     * Uses the same wait pattern as readData. A false return from writeCharacteristic means no
     * callback will come, so the link is dropped; the disconnect callback then ends the wait.
     */
    public final void writeData(byte[] data) {
        characteristic.setValue(data);
        if(!gatt.writeCharacteristic(characteristic)){
            Log.d("PxiBleOTAexecuter","#####################"+Arrays.toString(data));
            gatt.disconnect();
        }
        while (true) {
            try {
                if (writeState == BluetoothGatt.GATT_SUCCESS) {
                    writeState = 3;
                    break;
                } else {
                    if (OtaStrings.isWaitingFast) {
                        Thread.sleep(1);
                    } else {
                        // Outside fast mode the poll interval is blockCount milliseconds.
                        Thread.sleep(FirmwareInfo.instance.blockCount);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("PxiBleOTAexecuter", "send data from app arr: " + Arrays.toString(data));
    }
}
