/*
 * Dispatches BLE firmware-update messages by their what code on the given looper. Most codes only
 * log. Code 1 ends the update as failed, code 5 opens a new GATT connection to the stored address,
 * and code 8 turns progress into update events.
 */
package app.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import app.ble.ota.BleGattCallback
import app.ble.ota.IPCConstant
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import org.greenrobot.eventbus.EventBus

/**
 * Handler for BLE UI command messages: logs them, reconnects the device and
 * posts firmware update events.
 */
class UiCommandHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // Codes 0, 1 and 4 expect msg.obj to be a String and code 8 an Int; any other type throws
        // ClassCastException.
        when (msg.what) {
            0 ->
                AppHelpers.concatStringsAndCallback("消息  UI_CMD_UPDATE_OTA_STEP  ", msg.obj as String, AppLogger.Logger)
            1 -> {
                AppHelpers.concatStringsAndCallback("消息  UI_CMD_UPDATE_ERROR_MSG  ", msg.obj as String, AppLogger.Logger)
                // A failed step ends the transfer: the update is over and the link may reopen on its own.
                DeviceManager.getBluetoothManager().setAutoConnect(true)
                EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
            }
            2 ->
                AppLogger.Logger.info("消息  UI_CMD_SCAN_BTN_CHECK  ")
            3 ->
                AppLogger.Logger.info("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
            4 ->
                AppHelpers.concatStringsAndCallback("消息  UI_CMD_UPDATE_TIMER_COUNTE  ", msg.obj as String, AppLogger.Logger)
            5 -> {
                // 重新连接。
                AppLogger.Logger.info("消息  UI_CMD_RECONNECT  ")
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // getRemoteDevice throws IllegalArgumentException if IPCConstant.address is not a
                // valid Bluetooth address string.
                val remoteDevice = bluetoothAdapter.getRemoteDevice(IPCConstant.address)

                val mGattCallback = BleGattCallback()
                OSportApplciation.getContext()
                // A new callback is built for each reconnect message and given this handler.
                mGattCallback.handler = this

                // Below Android 6.0 nothing is connected; on Android 12 and later the reconnect is
                // dropped silently unless BLUETOOTH_CONNECT has been granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(OSportApplciation.getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    // Connects directly, with autoConnect false, over the LE transport.
                    remoteDevice.connectGatt(OSportApplciation.getContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
                }
            }
            6 ->
                AppLogger.Logger.info("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
            7 ->
                AppLogger.Logger.info("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")

            8 -> {
                val progress = msg.obj as Int
                AppHelpers.concatIntAndCallback("消息  升级进度  ", progress, AppLogger.Logger)
                // Progress below 100 is posted shifted by 100, e.g. 40 becomes 140. Progress of
                // 100 or more turns auto-connect back on and posts the update as finished.
                if (progress < 100) {
                    EventBus.getDefault().post(
                        MessageEvent("FIRMWARE_UPDATE_PROGRESS", progress + 100)
                    )
                } else {
                    DeviceManager.getBluetoothManager().setAutoConnect(true)
                    EventBus.getDefault().post(
                        MessageEvent("FIRMWARE_UPDATE_END", true)
                    )
                }
            }
            else -> AppLogger.Logger.info("PXI  未知   ")
        }
    }
}
