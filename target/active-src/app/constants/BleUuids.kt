package app.constants

import java.util.UUID

class BleUuids {

    companion object {

        /**
         * Every entry uses the Bluetooth base UUID and differs only in the 16-bit part.
         */
        val uuidFea0 = UUID.fromString("0000fea0-0000-1000-8000-00805f9b34fb")
        val uuidFe59 = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")
        /**
         * fromString ignores hex case, so uppercase entries compare equal to lowercase ones.
         */
        val uuidBaa0 = UUID.fromString("0000BAA0-0000-1000-8000-00805f9b34fb")
        val uuid0156 = UUID.fromString("00000156-0000-1000-8000-00805f9b34fb")
        val uuidF0ef = UUID.fromString("0000f0ef-0000-1000-8000-00805f9b34fb")
        val uuidFee7 = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb")
        val uuid5554 = UUID.fromString("00005554-0000-1000-8000-00805f9b34fb")
        val uuidFff0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val uuidFff6 = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
        val uuidFff7 = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb")
        /**
         * 0x2902 is the Client Characteristic Configuration descriptor.
         */
        val uuidDesc = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
