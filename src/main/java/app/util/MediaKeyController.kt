/*
 * Sends media key down and up pairs through the system AudioManager, and steps the music stream
 * volume up or down. One lazily built instance is shared by every caller, and it reads the
 * application context when first constructed. Play/pause and previous share one 300 ms debounce
 * timestamp, next keeps its own, and pause and the volume calls have none.
 */
package app.util

import app.util.AppLogger.Logger
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import com.dradanor.orunningplus.OSportApplciation

class MediaKeyController {
    

    companion object {
        /**
         * SYNCHRONIZED mode builds the controller at most once, even when getInstance is first
         * called from several threads at the same time.
         */
        private val instance: Lazy<MediaKeyController> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaKeyController() }
        
        fun getInstance(): MediaKeyController {
            return instance.value
        }
    }

    /**
     * Shared by togglePlayPause and skipToPrevious. A toggle at 1000 ms followed by a previous at
     * 1200 ms differs by 200, which is not over 300, so the previous is dropped.
     */
    private var lastKeyTime: Long = 0
    /**
     * Used only by skipToNext, so next presses are debounced apart from toggle and previous.
     */
    private var lastNextTime: Long = 0
    private val context: Context = OSportApplciation.getContext()
    @JvmField val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        context.packageManager
    }

    fun logPlaybackState() {
        Logger.log("音乐控制 isMusicActive =" + audioManager + "++ " +audioManager.isMusicActive)
    }

    fun togglePlayPause() {
        val now = System.currentTimeMillis()
        // Presses within 300 ms of the previous one are ignored
        if (now - lastKeyTime > 300) {
            lastKeyTime = now
            audioManager.run {
                // Read before the key events are sent, so the log below reports that music was not
                // playing before this toggle.
                val isMusicActive: Boolean = isMusicActive
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                if (!isMusicActive){
                    Logger.log("音乐控制 isMusicActive0")
                }
            }
        }
    }

    fun skipToNext() {
        Logger.log("音乐控制 isMusicActive3 +"+lastNextTime)
        val now = System.currentTimeMillis()
        if (now - lastNextTime > 300) {
            lastNextTime = now
            audioManager.apply {
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
                // Inside apply this still reaches the controller's own logPlaybackState, because
                // AudioManager has no member of that name.
                logPlaybackState()
            }
        }
    }

    fun skipToPrevious() {
        Logger.log("音乐控制 isMusicActive2")
        val now = System.currentTimeMillis()
        if (now - lastKeyTime > 300) {
            lastKeyTime = now
            audioManager.apply {
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                logPlaybackState()
            }

        }
    }

    /**
     * No debounce here, so each call sends one pause pair.
     */
    fun pause() {
        audioManager.apply {
            dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))
            dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE))
        }
    }

    fun volumeUp() {

        // Each call moves STREAM_MUSIC by one step, and FLAG_SHOW_UI shows the system volume
        // panel.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
    }

    fun volumeDown() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
    }
}
