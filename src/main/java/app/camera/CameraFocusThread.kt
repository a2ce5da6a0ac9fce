/*
 * Waits 100 ms on its own thread, then starts auto-focus on the activity's camera if one exists,
 * with CameraAutoFocusCallback receiving the result.
 */
package app.camera

import com.dradanor.orunningplus.function.camera.CameraActivity

class CameraFocusThread(val activity: CameraActivity) : Thread() {
    override fun run() {
        try {
            sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        val camera = activity.camera ?: return
        camera.autoFocus(CameraAutoFocusCallback(this@CameraFocusThread.activity))
    }
}
