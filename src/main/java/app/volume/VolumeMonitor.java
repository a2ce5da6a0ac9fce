/*
 * Turns system volume-change broadcasts into callbacks. VolumeReceiver checks the stream type in
 * each broadcast, reads that stream's current level from the monitor's AudioManager, and hands the
 * level to the monitor's listener. The receiver holds the monitor only through a weak reference,
 * so a receiver that stays registered does not keep the monitor alive. Any listener must also
 * implement VolumeChangeListener, because the receiver casts it to that type.
 */
package app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.service.listeners.VolumeChangeListener;

import java.lang.ref.WeakReference;

public class VolumeMonitor {

    public Context context;

    public VolumeListener listener;

    public VolumeReceiver receiver;

    public AudioManager audioManager;

    public boolean registered = false;


    public VolumeMonitor(Context context) {
        this.context = context;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public interface VolumeListener {



    }

    public static class VolumeReceiver extends BroadcastReceiver {

        public WeakReference<VolumeMonitor> monitorRef;

        public VolumeReceiver(VolumeMonitor monitor) {
            this.monitorRef = new WeakReference<>(monitor);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            //检测系统媒体音量变化
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                // If the monitor has been garbage-collected, the broadcast is ignored.
                VolumeMonitor monitor = monitorRef.get();
                if (monitor != null) {
                    // Both branches pass the level to the same onVolumeChanged, so the listener
                    // cannot tell media volume from call volume.
                    VolumeListener listener = monitor.listener;
                    if (listener != null) {
                        AudioManager audioManager = monitor.audioManager;
                        //获取媒体音量，静音为0
                        int volume = -1;
                        if (audioManager != null) {
                            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }

                        // volume stays at -1 only when no AudioManager exists, so the listener is
                        // skipped rather than given a false level.
                        if (volume >= 0) {
                            ((VolumeChangeListener)listener).onVolumeChanged(volume);
                        }
                    }
                }
            }

            //检测通话中的音量变化
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 0) {
                // Stream type 0 is STREAM_VOICE_CALL, which is the stream read here; type 3 in the
                // branch above is STREAM_MUSIC. A broadcast for any other stream matches neither
                // branch.
                VolumeMonitor monitor = monitorRef.get();
                if (monitor != null) {
                    VolumeListener listener = monitor.listener;
                    if (listener != null) {
                        AudioManager audioManager = monitor.audioManager;
                        //获取通话音量，静音为0
                        int volume = -1;
                        if (audioManager != null) {
                            volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

                        }
                        if (volume >= 0) {
                            ((VolumeChangeListener)listener).onVolumeChanged(volume);
                        }
                    }
                }
            }


        }
    }
}
