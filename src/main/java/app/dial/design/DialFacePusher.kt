package app.dial.design

import app.device.BluetoothConnectionManager

/**
 * The designers' watch pusher: sends a designed face over the app's link to the watch; it runs
 * ([b]) from [push] until the transfer ends or is given up ([a]).
 */
class DialFacePusher {
    @Volatile private var running = false

    fun push(path: String) {
        running = true
        BluetoothConnectionManager.getInstance3().sendDial(path)
    }

    fun b() = running

    fun a() {
        running = false
    }
}
