package com.dradanor.orunningplus.bean

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * A watch found by a scan: its scan result, the family BluetoothConnectionManager.parseScanResult
 * read from the advertised service UUIDs, whether it must be bonded before connecting, and the name
 * taken from the advertisement when the device reports none.
 */
class BluetoothDeviceInfo @JvmOverloads constructor(
    val scanResult: ScanResult,
    var deviceType: String,
    var isPair: Boolean = false,
    var deviceName: String = ""
) {
    override fun toString(): String =
        "BluetoothDeviceInfo(${scanResult.bleDevice.macAddress}, $deviceType, isPair=$isPair, deviceName=$deviceName)"
}
