/*
 * Handles messages by msg.what: most codes only log a label, code 5 opens a new BLE GATT
 * connection to IPCConstant.address, and code 8 turns an upgrade progress value into
 * FIRMWARE_UPDATE_PROGRESS or FIRMWARE_UPDATE_END events. The no-argument Handler constructor
 * binds to the creating thread's Looper, so an instance must be built on a thread that has one.
 */
package app.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Message

import androidx.core.content.ContextCompat

import app.util.AppLogger.Logger
import app.event.MessageEvent
import com.dradanor.orunningplus.OSportApplciation
import app.ble.ota.BleGattCallback
import app.ble.ota.IPCConstant
import org.greenrobot.eventbus.EventBus

class UiMessageHandler : Handler() {
    override fun handleMessage(msg: Message) {
        when(msg.what) {
            0 -> {
                // msg.obj must be a String here and for codes 1 and 4, or the cast throws
                // ClassCastException.
                Logger.log("消息  UI_CMD_UPDATE_OTA_STEP  ${msg.obj as String}")
            }
            1 -> {
                Logger.log("消息  UI_CMD_UPDATE_ERROR_MSG  ${msg.obj as String}")
            }
            2 -> {
                Logger.log("消息  UI_CMD_SCAN_BTN_CHECK  ")
            }
            3 -> {
                Logger.log("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
            }
            4 -> {
                Logger.log("消息  UI_CMD_UPDATE_TIMER_COUNTE  ${msg.obj as String}")
            }
            5 -> {
                Logger.log("消息  UI_CMD_RECONNECT  ")
                val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                        .getRemoteDevice(IPCConstant.address)
                // Each reconnect builds a fresh BleGattCallback and gives it this handler before
                // connectGatt.
                val gattCallback = BleGattCallback()
                OSportApplciation.getContext()
                gattCallback.handler = this
                // Below API 23 no connection is made. On API 31 and newer it returns without
                // connecting unless BLUETOOTH_CONNECT is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(OSportApplciation.getContext(),
                                    "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    // autoConnect false asks for a direct connection now, and TRANSPORT_LE forces
                    // a Bluetooth Low Energy link.
                    remoteDevice.connectGatt(OSportApplciation.getContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                }
            }
            6 -> {
                Logger.log("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
            }
            7 -> {
                Logger.log("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
            }
            8 -> {
                // msg.obj must be an Int, or the cast throws.
                val progress: Int = msg.obj as Int
                Logger.log("消息  升级进度  $progress")
                // Below 100 the value is offset by 100, e.g. 57 posts 157; 100 or more posts
                // FIRMWARE_UPDATE_END true and no progress.
                if(progress < 100) {
                    EventBus.getDefault().post(MessageEvent(
                            "FIRMWARE_UPDATE_PROGRESS",
                            progress + 100
                    ))
                }else {
                    EventBus.getDefault().post(MessageEvent(
                            "FIRMWARE_UPDATE_END",
                            true
                    ))
                }

            }
            else -> {
                // Unknown codes are logged and otherwise ignored.
                Logger.log("PXI  未知   ")
            }
        }
    }
}
