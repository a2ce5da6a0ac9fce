/*
 * Reads and sets the voice-call and music stream volumes through one shared AudioManager, held in
 * a single lazily created instance.
 */
package app.volume

import android.media.AudioManager

/**
 * audioManager must be assigned before any getter or setter is used, otherwise lateinit throws
 * UninitializedPropertyAccessException.
 */
class AudioHelper {
    /**
     * 音量管理
     */
    lateinit var audioManager: AudioManager

    /*方法*/
    //获取最大通话音量
    val maxVoiceVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
    //获取当前通话音量
    val voiceVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
    //获取当前音乐音量
    val musicVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    //获取最大音乐音量
    val maxMusicVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    //设置通话音量大小
    fun setVoiceVolume(volume: Int) {
        // The volume is a stream index up to maxVoiceVolume, and FLAG_PLAY_SOUND plays a tone for
        // the change.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, AudioManager.FLAG_PLAY_SOUND)
    }

    //设置音乐音量大小
    fun setMusicVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
    }


    companion object {
        /**
         * The generated getter is renamed so that it does not clash on the JVM with getInstance()
         * below.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioHelper()
        }

        @JvmStatic
        fun getInstance(): AudioHelper {//获取单例对象
            return instance
        }
    }
}
