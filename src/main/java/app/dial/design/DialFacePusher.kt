package app.dial.design

import app.device.BluetoothConnectionManager

/**
 * The square designer's watch pusher: sends a designed face over the app's link to the watch; it
 * runs from [push] until the transfer ends or gives up ([stop]).
 */
class DialFacePusher {
    private var running = false

    fun push(path: String) {
        running = true
        BluetoothConnectionManager.getInstance3().sendDial(path)
    }

    fun isRunning() = running

    fun stop() {
        running = false
    }
}
