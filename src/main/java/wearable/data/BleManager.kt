/*
 * Connects to a BLE watch over GATT, subscribes to its notifications and reassembles them into
 * frames for a BleListener. connect() starts the link, onConnectionStateChange reports state codes
 * and starts discovery, and onServicesDiscovered then subscribes through the CCCD descriptor. Each
 * notification is routed by its first byte: 0x07 two-packet frames, 0x50 indexed health packets,
 * 0x44 flagged local data, and anything else is passed straight through. Partial frames are kept
 * in instance fields between notifications.
 */
package wearable.data

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import com.dradanor.orunningplus.OSportApplciation
import java.util.UUID

/**
 * Set callback before connect(), because every event is sent through callback?. and is dropped
 * while it is null.
 */
class BleManager {
    /*属性*/
    var context: Context? = null
    val TAG = "BleManager"
    var gatt: BluetoothGatt? = null
    var characteristic: BluetoothGattCharacteristic? = null             //数据传输通道

    val serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    val readCharUuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
    val writeCharUuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb")
    val cccdUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    var callback: BleListener? = null                                   //回调函数
    /**
     * Holds a 0x07 frame between its first and last packet; null means the next 0x07 packet starts
     * a new frame.
     */
    var pendingFrame: ByteArray? = null                                 //挂起帧
    private var pendingFrameSize = 0                                    //挂起帧首包长度
    /**
     * Collects 0x44 packets in 16-byte slots until a packet whose flag is not 0x01 completes the
     * frame.
     */
    var pendingData: ByteArray? = null                                  //挂起数据

    /**
     * Has room for 96 health packets of 16 bytes, indexed 0 to 95 by byte 5, and is replaced with
     * a fresh buffer after each delivery.
     */
    var frameBuffer = ByteArray(96 * 16)

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BleManager()
        }

        fun getInstance(): BleManager {//获取单例对象
            return shared
        }
    }

    /** Opens the GATT link to the watch; its state and data come back through [gattCallback]. */
    @SuppressLint("MissingPermission")
    fun connect(device: BluetoothDevice) {
        // autoConnect is false, so this makes a direct connection attempt; the application context
        // is used when context was never set.
        gatt = device.connectGatt(context ?: OSportApplciation.getContext(), false, gattCallback)
    }

    /**
     * 连接进出回调
     */
    val gattCallback = object : BluetoothGattCallback() {
        //数据接收回调
        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            Log.d(TAG, "onCharacteristicChanged")

            if (characteristic == null) return

            val value = characteristic.value
            if (value == null || value.isEmpty()) return
            val hex = characteristic.value.joinToString("") { String.format("%02X", it) + "  " }
            Log.d(TAG, "onCharacteristicChanged: $hex")
            //首字节为0x07的数据包是大数据的帧包
            when (value[0].toInt()) {
                // Example: a 20-byte first packet fills slots 0 to 19, and a 12-byte tail drops
                // its own 0x07 and fills 20 to 30, after which the whole 31-byte array is
                // delivered.
                0x07 -> {
                    //首包处理
                    if (pendingFrame == null) {//判断是否为首包
                        // A first packet longer than the 31-byte frame is dropped without starting
                        // a frame.
                        if (value.size > 31) return
                        pendingFrame = ByteArray(31).also {
                            //将收到的数据放入锁存数组中
                            System.arraycopy(value, 0, it, 0, value.size)
                        }
                        pendingFrameSize = value.size
                    }
                    //尾包处理
                    else {
                        // If the tail would run past 31 bytes the partial frame is discarded, so
                        // the next 0x07 packet is treated as a new first packet.
                        if (pendingFrameSize + value.size - 1 > pendingFrame!!.size) {
                            pendingFrame = null
                            return
                        }
                        //将收到的数据拼接到接收数据中,拼接的时候抛弃第一个字节
                        System.arraycopy(value, 1, pendingFrame, pendingFrameSize, value.size - 1)

                        //收到尾包即表示一帧数据接收完毕,直接回调
                        callback?.onDataReceived(pendingFrame!!)
                        pendingFrame = null
                    }
                }

                //健康数据包 目前是0x50(P) # 0-95
                0x50.toInt() -> {
                    // Short packets and indexes outside 0 to 95 are ignored; the index sits in
                    // byte 5, and the first 16 bytes of each packet are copied.
                    if (value.size < 16 || value[5].toInt() !in 0..95) return
                    //收到了末包
                    if (value[5].toInt() == 95) {
                        //需要合并的数据片，转换成读写字节的帧数
                        val start = value[5] * 16 - 1
                        // Packet n is written at offset n*16-1, so index 95 lands at 1519 through
                        // 1534 of the 1536-byte buffer.
                        System.arraycopy(value, 0, frameBuffer, start, 16)

                        // Only index 95 triggers delivery, whether or not the earlier indexes
                        // arrived; the delivered array is then replaced rather than cleared.
                        callback?.onDataReceived(frameBuffer)
                        frameBuffer = ByteArray(96 * 16)
                    }
                    //收到了首包
                    else if (value[5].toInt() == 0) System.arraycopy(value, 0, frameBuffer, 0, 16)
                    //收到了剩余的包
                    else System.arraycopy(value, 0, frameBuffer, value[5] * 16 - 1, 16)
                }

                //这里处理的是本地数据
                0x44.toInt() -> {
                    // The size limits keep each packet within its 16-byte slot and guarantee that
                    // the flag byte exists.
                    if (value.size < 2 || value.size > 16) return
                    val flag = value[1]

                    //首包
                    if (flag.toInt() == 0x01) {
                        // Each 0x01 packet grows pendingData by one slot, so two first packets
                        // give 32 bytes, and a packet shorter than 16 bytes leaves zeros at the
                        // end of its slot.
                        var oldSize = 0
                        //判断大数组是否为空，如果不为0 则记录旧数组的大小
                        if (pendingData != null) oldSize = pendingData!!.size

                        //创建新数组，大小等于之前数据包的长度加上包长(如果之前没有数据则size就等于包长)
                        val newData = ByteArray(oldSize + 16)
                        //复制旧数组
                        if (pendingData != null) System.arraycopy(pendingData, 0, newData, 0, pendingData!!.size)
                        //复制新数组
                        System.arraycopy(value, 0, newData, oldSize, value.size)

                        pendingData = newData
                    }
                    //尾包
                    else {
                        // A closing packet that has no 0x01 packet before it is dropped.
                        if (pendingData == null) return
                        //创建新的数组
                        val newData = ByteArray(pendingData!!.size + 16)
                        //复制大数组
                        System.arraycopy(pendingData, 0, newData, 0, pendingData!!.size)
                        //复制后续
                        System.arraycopy(value, 0, newData, pendingData!!.size, value.size)

                        pendingData = newData

                        //收到尾包即表示一帧数据接收完毕,直接回调
                        callback?.onDataReceived(pendingData!!)

                        pendingData = null
                    }
                }

                else -> callback?.onDataReceived(value)
            }
        }

        //数据读取回调
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicRead(gatt, characteristic, status)
        }

        //数据写入回调
        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) {
                val hex = characteristic.value.joinToString("") { String.format("%02X", it) + "  " }
                Log.d(TAG, "onCharacteristicWrite 写入成功: $hex")
            }
        }

        //连接状态回调
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            // States are passed on as codes: 101 connecting, 100 connected, 102 disconnected, and
            // 103 later for a missing service.
            when (newState) {
                BluetoothProfile.STATE_CONNECTING -> {
                    Log.d(TAG, "蓝牙正在连接。。。。")
                    callback?.onStateChanged(101)
                }

                BluetoothProfile.STATE_CONNECTED -> {
                    Log.d(TAG, "蓝牙已连接！！！")
                    callback?.onStateChanged(100)
                    // Characteristics can only be looked up after discovery, and the result of
                    // discovery arrives in onServicesDiscovered.
                    gatt?.discoverServices()
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    Log.d(TAG, "蓝牙已断开")
                    callback?.onStateChanged(102)
                    // Closing releases the client on disconnect, so reconnecting needs a new
                    // connect() call.
                    gatt?.close()
                }
            }
        }

        //描述符写入回调
        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d(TAG, "onDescriptorWrite")
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "onServicesDiscovered received: $status")
                return
            }

            //使用已保存的连接，而不是回调传入的连接
            this@BleManager.gatt?.run {
                val service = getService(serviceUuid)
                if (service != null) {
                    characteristic = service.getCharacteristic(readCharUuid)
                    val writeCharacteristic = service.getCharacteristic(writeCharUuid)

                    // Notifications are first enabled locally on the write characteristic, and the
                    // CCCD write then asks the device to send them, after which they arrive in
                    // onCharacteristicChanged.
                    val isNotify = setCharacteristicNotification(writeCharacteristic, true)
                    val descriptor = writeCharacteristic.getDescriptor(cccdUuid)
                    if (isNotify) {
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    } else {
                        descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    }
                    // The returned flag only says whether the write was started; the device's
                    // answer comes back in onDescriptorWrite.
                    val isWrite = writeDescriptor(descriptor)
                    Log.d(TAG, "writeDescriptor：$isWrite")
                } else {
                    Log.e(TAG, "Get service fail：$serviceUuid")
                    callback?.onStateChanged(103)
                }
            }
        }
    }
}
