package app.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.protocol.codec.ByteUtils
import app.protocol.codec.DebugLog
import app.protocol.command.CommandManager
import app.util.AppLogger
import app.util.PrefsHelper
import app.util.TimerHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.RemindBean
import g.q.a.d.h_2
import g.q.a.g.c_2
import shared.core.support.util.BitmapUtils
import java.util.Objects
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Bluetooth calls here assume the caller has already been granted the needed permissions.
 */
@SuppressLint("MissingPermission")
class DeviceManager private constructor() : BleCallback {

    val delayedTaskRunner: TimerHelper

    var cameraBusy = false

    var retryCount: Int = 0

    val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    val commandTimer: TimerHelper

    val mainHandler: Handler

    var lastCommandCode = 0
    var lastAckCode = 0
    var expectedLength = 0

    companion object {
        /**
         * CommandManager is fetched on first use and the same instance is reused afterwards.
         */
        val commManagerLazy: Lazy<CommandManager> = lazy { CommandManager.getInstance() }
    }

    init {
        delayedTaskRunner = TimerHelper()
        commandTimer = TimerHelper()
        // It is bound to the main looper, so its messages run on the UI thread.
        mainHandler = UiCommandHandler(Looper.getMainLooper())
    }

    override fun setCameraState(open: Boolean) {
        // This is set for both open and close. Nothing in this method clears it.
        cameraBusy = true
        AppLogger.Logger.log("控制手表  " + open)
        var csData: ByteArray
        if (open) {
            val cm = commManagerLazy.value
            csData = cm.buildPacket(
                4,
                70,
                byteArrayOf(1)
            )
            AppLogger.Logger.log("打开相机  " + csData.contentToString())
        } else {
            val cm = commManagerLazy.value
            csData = cm.buildPacket(
                4,
                70,
                byteArrayOf(0)
            )
            AppLogger.Logger.log("关闭相机  " + csData.contentToString())
        }
        sendDelayedPacket(csData)
    }

    override fun setTimeFormat(is12: Boolean) {
        AppLogger.Logger.log("切换小时制   " + is12)
        val model = commManagerLazy.value
        // The flag is inverted here: is12 = true passes false to the packet builder.
        sendDelayedPacket(model.command_a2d_setTime_pack(!is12))
    }

    override fun requestBattery() {
        val cm = commManagerLazy.value
        DebugLog.log("发送指令请求电量")
        val data = cm.buildRequest(4, 64)
        sendDelayedPacket(data)
    }

    override fun setSedentaryReminder(reminds: RemindBean) {
        // Payload layout: 0 enable, 1 start hour, 2 end hour, 3 repeat days, 4-5 interval, 6-7
        // step threshold. Any null field in reminds throws at the !! before anything is sent.
        val sData = ByteArray(8)
        val params = mapOf(
            "enable" to reminds.open,
            "start" to reminds.startHour!!,
            "end" to reminds.endHour!!,
            "repeat" to reminds.repeat!!,
            "time" to reminds.interval!!,
            "threshold" to reminds.threshold!!
        )

        val model = commManagerLazy.value
        val enable = if (params["enable"] as Boolean) 1 else 0
        val start = params["start"] as Int
        val end = params["end"] as Int
        val repeat = params["repeat"] as String
        val interval = params["time"] as Int
        val threshold = params["threshold"] as Int
        sData[0] = enable.toByte()
        // toByte keeps only the low 8 bits of each hour.
        sData[1] = start.toByte()
        sData[2] = end.toByte()
        // The repeat days are packed as a bit string, padded with "0" and reversed
        val repeatBits = repeat + "0"
        // Appending "0" and then reversing puts the pad first, so a 7-character repeat string such
        // as "1111111" becomes "01111111" before it is packed into one byte.
        sData[3] = ByteUtils.binaryStringToByte(StringBuffer(repeatBits).reverse().toString())

        // A one-byte result goes into byte 4 and byte 5 stays 0. A two-byte result keeps its
        // order, with the first byte in 4 and the second in 5. Any other size matches no branch,
        // so bytes 4-5 keep their initial 0.
        val intervalBytes = ByteUtils.hexStringToBytes(Integer.toHexString(interval))
        DebugLog.log("久坐时间数组  " + intervalBytes.size)
        when (intervalBytes.size) {
            0 -> {
                sData[4] = interval.toByte()
                sData[5] = 0
            }
            1 -> {
                sData[4] = intervalBytes[0]
                sData[5] = 0
            }
            2 -> {
                sData[4] = intervalBytes[0]
                sData[5] = intervalBytes[1]
            }
        }

        // This uses the same packing as the interval, but in bytes 6-7: the first byte goes to 6
        // and any second byte to 7. Other sizes leave both bytes at 0.
        val thresholdBytes = ByteUtils.hexStringToBytes(Integer.toHexString(threshold))
        DebugLog.log("步数数组  " + thresholdBytes.size)
        when (thresholdBytes.size) {
            0 -> {
                sData[7] = 0
                sData[6] = threshold.toByte()
            }
            1 -> {
                sData[7] = 0
                sData[6] = thresholdBytes[0]
            }
            2 -> {
                sData[7] = thresholdBytes[1]
                sData[6] = thresholdBytes[0]
            }
        }

        val packet = model.buildPacket(2, 37, sData)
        sendDelayedPacket(packet)
    }

    override fun disconnectBle() {
        AppLogger.Logger.log("disConnectBle")
        val instance = commManagerLazy.value
        val unbindData = instance.buildRequest(4, 66)

        AppLogger.Logger.log("解除绑定 unbindBytesZD ")
        val pref = PrefsHelper
        val address = pref.getString("contact_call_bt_address", "")
        var hfpDisconnected = true

        // Profile teardown runs only when a classic address is stored and the device supports
        // contacts. Otherwise only the BLE unbind below is sent.
        if (address.isNotEmpty() && pref.getBoolean(
                "device_support_contact",
                false
            )
        ) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val remoteDevice = adapter.getRemoteDevice(address)
            val classicConnector = ClassicBtConnector.INSTANCE
            val btDevice = classicConnector.lazyInstance.value
            val application = OSportApplciation.Companion
            application.getContext()

            // This throws if the classic connector has no instance, and that aborts the whole
            // unbind.
            Objects.requireNonNull(btDevice)

            // Unbonding failures are logged and swallowed so the profile disconnects and BLE
            // unbind still run.
            try {
                val classMethod = remoteDevice.javaClass
                BitmapUtils.removeBond(classMethod, remoteDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val manager = btDevice.connectionManager
            if (manager != null) {
                val bluetoothProfile = manager.f
                Objects.requireNonNull(bluetoothProfile)

                val tag = h_2.a_4
                if (!BitmapUtils.isNotNull(bluetoothProfile.e)) {
                    c_2.d(
                        tag,
                        "-disconnectByProfiles- device is null "
                    )
                } else {
                    c_2.d(
                        tag,
                        "-disconnectByProfiles- device : " + g.q.a.g.a.j(
                            bluetoothProfile.e,
                            remoteDevice
                        )
                    )

                    // A type of 2 is the platform's LE-only device type, which has no A2DP or HFP
                    // link to drop.
                    if (remoteDevice.type != 2) {
                        val profileFlag = bluetoothProfile.g(remoteDevice)
                        // The values 2 and 0 match the platform's connected and disconnected
                        // profile state codes.
                        if (profileFlag == 2) {
                            val result: Boolean
                            if (bluetoothProfile.d == null) {
                                c_2.b(tag, "-disconnectFromA2dp- mBluetoothA2dp is null")
                                result = false
                            } else {
                                // The state is read again here, so a link that dropped since the
                                // first read is treated as already disconnected.
                                val disconnectProfile = bluetoothProfile.g(remoteDevice)
                                if (disconnectProfile == 0) {
                                    c_2.d(
                                        tag,
                                        "-disconnectFromA2dp- A2dp is disconnected"
                                    )
                                    result = true
                                } else {
                                    result =
                                        if (disconnectProfile == 2) {
                                            val context = bluetoothProfile.e
                                            val mBluetoothA2dp = bluetoothProfile.d
                                            val profileManagerTAG = g.q.a.g.a.a_4

                                            if (mBluetoothA2dp != null && BitmapUtils.isNotNull(
                                                    context
                                                )
                                            ) {
                                                try {
                                                    // disconnect is a hidden API, so it is called by reflection
                                                    val disconnectMethod =
                                                        mBluetoothA2dp.javaClass.getMethod(
                                                            "disconnect",
                                                            BluetoothDevice::class.java
                                                        )
                                                    disconnectMethod.isAccessible = true
                                                    val disconnectResult =
                                                        disconnectMethod.invoke(
                                                            mBluetoothA2dp,
                                                            remoteDevice
                                                        )
                                                    disconnectResult as? Boolean == true
                                                } catch (e: Exception) {
                                                    c_2.b(profileManagerTAG, "-disconnectDeviceA2dp- have an exception : $e")
                                                    e.printStackTrace()
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    c_2.d(h_2.a_4, "-disconnectFromA2dp- ret : " + result)
                                }
                            }
                            c_2.d(h_2.a_4, "-disconnectByProfiles- disconnectFromA2dp ret : " + result)
                        }

                        val result2 = bluetoothProfile.h(remoteDevice)

                        // HFP teardown is attempted even if the A2DP disconnect above failed.
                        if (result2 == 2) {
                            if (!BitmapUtils.isNotNull(bluetoothProfile.e)) {
                                c_2.b(h_2.a_4, "-disconnectFromHfp- device is null")
                                hfpDisconnected = false
                            } else if (bluetoothProfile.c != null) {
                                val disconnectResult = bluetoothProfile.h(remoteDevice)
                                if (disconnectResult == 0) {
                                    c_2.d(h_2.a_4, "-disconnectFromHfp- hfp is disconnected")
                                } else {
                                    hfpDisconnected = if (disconnectResult == 2) {
                                        val context = bluetoothProfile.e
                                        val hfp2 = bluetoothProfile.c
                                        val profileManagerTAG = g.q.a.g.a.a_4
                                        if (hfp2 != null && BitmapUtils.isNotNull(
                                                context
                                            )
                                        ) {
                                            try {
                                                val disconnectMethod = hfp2.javaClass.getMethod(
                                                    "disconnect",
                                                    BluetoothDevice::class.java
                                                )
                                                disconnectMethod.isAccessible = true
                                                val hfpResult =
                                                    disconnectMethod.invoke(hfp2, remoteDevice)
                                                hfpResult as? Boolean == true
                                            } catch (e: Exception) {
                                                c_2.b(profileManagerTAG, "-disconnectFromHfp- have an exception : $e")
                                                e.printStackTrace()
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    } else {
                                        false
                                    }
                                    c_2.d(
                                        h_2.a_4,
                                        "-disconnectFromHfp- ret : " + hfpDisconnected
                                    )
                                }
                            } else {
                                c_2.b(h_2.a_4, "-disconnectFromHfp- mBluetoothHfp is null")
                                hfpDisconnected = false
                            }
                            c_2.d(
                                h_2.a_4,
                                "-disconnectByProfiles- disconnectFromHfp ret : " + hfpDisconnected
                            )
                        }

                        // This runs only when both states were already 0 on the first reads. A
                        // disconnect performed above does not reach it, because profileFlag and
                        // result2 are not re-read.
                        if (profileFlag == 0 && result2 == 0) {
                            bluetoothProfile.j(remoteDevice, 0)
                        }
                    }
                }
            }
        }
        // Pending commands are dropped and the retry count is reset before the unbind request goes
        // out. The task is scheduled 1000 ms later whether or not the device answers.
        retryCount = 0
        commandQueue.clear()
        sendCommand(unbindData)
        delayedTaskRunner.scheduleOnce(1000, DisconnectTimeoutTask(this))
    }

    override fun onSessionStop() {
    }

    override fun onConnectionReset() {
    }
    override fun onDestroy() {
    }
    override fun connectDevice(bluetoothLeDevice: BluetoothDeviceInfo) {
        AppLogger.Logger.log(" Acme Manager 连接设备    " + bluetoothLeDevice + " ")
        // The pairing flag is stored before pairing starts, so it is available to code that runs
        // after pairWithDelay.
        PrefsHelper.putValue("oplayer_device_pair", bluetoothLeDevice.isPair)
        val deviceAddress =
            bluetoothLeDevice.scanResult.bleDevice.macAddress
        pairWithDelay(deviceAddress)
    }
}
