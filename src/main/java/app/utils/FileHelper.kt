package app.utils

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import com.dradanor.orunningplus.OSportApplciation

/**
 * The watch's music "start" key (group 0x0D, key 0x02, beside pause, next, previous and the
 * volume keys in DeviceManager): starts the phone's music player with a media PLAY key press.
 */
object FileHelper {
    @JvmStatic
    fun start() {
        val audioManager = OSportApplciation.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY))
    }
}
