package sdk.watch.ble.model

import app.protocol.codec.ByteUtils

/**
 * The watch's classic-Bluetooth (call audio) side, reply 02/43: [type] (0 when the phone should
 * connect it), its 6-byte [address] and its [name].
 */
class DeviceInfo2 {
    var type: Int = 0
    var name: String = ""
    var address: ByteArray = ByteArray(6)

    override fun toString(): String = "DeviceInfo2(type=$type, name=$name, address=${ByteUtils.bin2HexStrNoSpace(address)})"
}
