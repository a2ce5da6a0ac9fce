package app.player

import android.media.AudioManager
import android.os.Vibrator
import android.util.Log

class AudioFocusHandler(val controller: FindPhoneRinger) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        Log.d("FindPhoneAndCall", "onAudioFocusChange:" + focusChange)
        // -1 and -2 pause rather than release, so gaining focus (1) can resume the same player.
        when (focusChange) {
            -1 -> {
                Log.d("FindPhoneAndCall", "pauseRingAndVib")
                controller.player?.pause()
                controller.vibrator?.cancel()
                // Dropped here so the gain branch creates a fresh vibrator instead of reusing a
                // cancelled one.
                controller.vibrator = null
            }
            -2 -> {
                Log.d("FindPhoneAndCall", "pauseRingAndVib")
                controller.player?.pause()
                controller.vibrator?.cancel()
                controller.vibrator = null
            }
            1 -> {
                Log.d("FindPhoneAndCall", "replayRingAndVib")
                controller.player?.start()
                controller.vibrator = controller.context.getSystemService("vibrator") as Vibrator
                // Repeat index 0 loops the pattern until cancel.
                controller.vibrator!!.vibrate(FindPhoneRinger.vibratePattern, 0)
            }
            2 -> controller.stopRingAndVib()
            0 -> controller.stopRingAndVib()
        }
    }
}
