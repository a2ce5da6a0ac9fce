package app.remind

/**
 * Lets callers ask whether the camera screen is already open before acting.
 */
interface CameraStatus {
    fun isCameraOpen(): Boolean
}
