/*
 * Animates a map marker's position and rotation as a Runnable that reschedules itself on a
 * Handler. Each run measures the time elapsed since startTime and maps it through the
 * interpolator. It then blends the two points and rotations, applies the result to the marker, and
 * posts itself again until the interpolated value reaches 1.0.
 */
package app.sport.action

import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class MarkerAnimationTask(
    private val startTime: Long,
    private val interpolator: Interpolator,
    private val duration: Long,
    private val startPoint: LatLng,
    private val endPoint: LatLng,
    private val startRotation: Float,
    private val endRotation: Float,
    private val markerDelegate: com.google.android.gms.maps.model.Marker,
    private val handler: Handler
) : Runnable {

    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - startTime
        // The animation spans the given duration, e.g. 250 ms elapsed of 500 ms gives t = 0.5.
        val t = elapsed.toFloat() / duration
        val interpolation = interpolator.getInterpolation(t)
        val interpolatedT = interpolation.toDouble()
        // The interpolated value weights the start values and its remainder weights the end
        // values. At 0.25, latitude is 0.25 × start plus 0.75 × end, and rotation is blended the
        // same way.
        val remaining = 1 - interpolation
        val lng = interpolatedT * startPoint.longitude + remaining * endPoint.longitude
        val lat = interpolatedT * startPoint.latitude + remaining * endPoint.latitude
        val rotation = startRotation * interpolation + endRotation * remaining
        try {
            markerDelegate.setPosition(LatLng(lat, lng))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            markerDelegate.setRotation(rotation)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (interpolatedT < 1.0) {
            // 1000 / 60 is integer division, so each frame is posted 16 ms later.
            handler.postDelayed(this, (1000 / 60).toLong())
        }
    }

}
