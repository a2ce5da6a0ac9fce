package app.constants

/**
 * The empty companion object lets AppEvents be referenced as a value.
 */
class AppEvents {

    companion object {
        /** The message type of the settings events posted on EventBus ("DEVICE_RESET" ...). */
        const val eventType = "SETTING"
    }
}
