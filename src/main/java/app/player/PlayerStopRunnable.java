/*
 * Runnable that calls the owner's stopRingAndVib only when a player exists and is still playing. A
 * run after playback has already ended, or before any player was set, does nothing.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStopRunnable implements Runnable {

    public final FindPhoneRinger owner;

    public PlayerStopRunnable(FindPhoneRinger owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FindPhoneRinger owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        MediaPlayer mediaPlayer = owner.player;
        if (mediaPlayer != null) {
            Intrinsics.checkNotNull(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                owner.stopRingAndVib();
            }
        }
    }
}
