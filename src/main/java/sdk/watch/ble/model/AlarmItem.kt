package sdk.watch.ble.model

/**
 * One watch alarm as the OPLAYER protocol carries it: hour, minute, repeat string (one character
 * a day, "1" on), type and on/off. Read back from 02/2F and 02/3F, sent with 02/20.
 */
class AlarmItem(
    var enabled: Boolean = false,
    var hour: Byte = 0,
    var minute: Byte = 0,
    var repeat: String? = null,
    var type: Byte = 0
) {
    override fun toString(): String = "AlarmItem(enabled=$enabled, $hour:$minute, repeat=$repeat, type=$type)"
}
