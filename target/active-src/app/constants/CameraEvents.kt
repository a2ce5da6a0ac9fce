package app.constants

/**
 * Its empty companion object is passed as a value to MessageEvent.
 */
class CameraEvents {

    companion object
}
