package app.constant

import app.constants.BleUuids
import java.util.UUID

/**
 * The advertised service UUID of each watch family, by which BluetoothConnectionManager.parseScanResult
 * tells the families apart. The values are those listed in BleUuids.
 */
object DeviceUuids {
    val fitCloudUuid: UUID = BleUuids.uuidFea0
    val fundoUuid: UUID = BleUuids.uuidFee7
    val fundoDfuUuid: UUID = BleUuids.uuidFe59
    val oplayerUuid: UUID = BleUuids.uuidBaa0
    val oplayerSecondUuid: UUID = BleUuids.uuid0156
    val crpUuid: UUID = BleUuids.uuidF0ef
    val pointerUuid: UUID = BleUuids.uuidFff0
}
