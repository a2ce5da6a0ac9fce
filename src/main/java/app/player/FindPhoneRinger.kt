/*
 * Plays a looping ringtone with a repeating vibration, held as one process-wide instance built
 * from the first context given. startRingAndVib always tears down earlier playback through
 * stopRingAndVib, then prepares a new MediaPlayer, requests audio focus, starts sound and
 * vibration and posts delayed callbacks. AudioFocusHandler shares the player and vibrator fields
 * and pauses, resumes or stops them as focus changes. Either field may therefore be null or
 * replaced between calls.
 */
package app.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.util.Log

import java.io.IOException

class FindPhoneRinger(val context: Context) {
    companion object {
        @JvmField var instance: FindPhoneRinger? = null
        /**
         * A 500 ms pause then 500 ms of vibration, repeated from index 0 by both callers.
         */
        val vibratePattern = longArrayOf(/*延迟*/500/*振动*/, 500)

        /** The one ringer, made with [context] on the first call. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FindPhoneRinger =
            instance ?: FindPhoneRinger(context).also { instance = it }
    }

    @JvmField var player: MediaPlayer? = null
    /**
     * When set, its offset and length select the sound instead of the default ringtone.
     */
    var ringtoneFile: AssetFileDescriptor? = null
    var vibrator: Vibrator? = null
    /**
     * Kept in a field so the same listener object is passed to both requestAudioFocus and
     * abandonAudioFocus.
     */
    var focusListener: AudioManager.OnAudioFocusChangeListener = AudioFocusHandler(this)

    init {
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        val audioManager = context.getSystemService("audio") as AudioManager
    }

    fun startRingAndVib() {
        var player: MediaPlayer?

        stopRingAndVib()
        Log.d("FindPhoneAndCall", "applyRingAndVib: ringToneEnabler:true, vibEnabler:true")
        player = MediaPlayer()
        this.player = player
        try {
            // Without a ringtoneFile the phone's default ringtone plays.
            val file = ringtoneFile
            if (file != null) {
                player!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } else {
                player!!.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            }
            this.player!!.setLooping(true)
            this.player!!.setOnCompletionListener(PlayerCompletionListener(this))
            val audioManager = context.getSystemService("audio") as AudioManager
            // Sets stream 4 to index 10 with no flags. It is the same stream type given to
            // setAudioStreamType and requestAudioFocus below.
            audioManager.setStreamVolume(4, 10, 0)
            this.player!!.setAudioStreamType(4)
            this.player!!.setOnErrorListener(PlayerErrorListener(this))
            // prepare is synchronous and must finish before start. An IOException here skips focus
            // and start, but vibration and the delayed callbacks still run.
            this.player!!.prepare()
            audioManager.requestAudioFocus(focusListener, 4, 2)
            this.player!!.start()
        } catch (e: IllegalStateException) {
            Log.e("FindPhoneAndCall", "Media Player IllegalStateException")
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("FindPhoneAndCall", "Media Player IOException")
            e.printStackTrace()
        }
        vibrator = context.getSystemService("vibrator") as Vibrator
        vibrator!!.vibrate(vibratePattern, 0)
        Handler(Looper.getMainLooper()).postDelayed(PlayerReleaseRunnable(this), 10000)
        // PlayerStopRunnable runs after 5000 ms and PlayerReleaseRunnable after 10000 ms, both on
        // the main thread.
        Handler(Looper.getMainLooper()).postDelayed(PlayerStopRunnable(this), 5000)
    }

    /**
     * Fields are set to null after use, so a second call does nothing.
     */
    fun stopRingAndVib() {
        Log.d("FindPhoneAndCall", "stopRingAndVib")
        if (player != null) {
            try {
                player!!.stop()
            } catch (e: IllegalStateException) {
                Log.e("FindPhoneAndCall", "Media Player IllegalStateException")
            }
            (context.getSystemService("audio") as AudioManager).abandonAudioFocus(focusListener)
            player!!.release()
            player = null
        }
        if (vibrator != null) {
            vibrator!!.cancel()
            vibrator = null
        }
    }
}
