/*
 * When the held FindPhoneRinger's player finishes its media, this calls the owner's
 * stopRingAndVib. The MediaPlayer argument is not used.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final FindPhoneRinger owner;

    public PlayerCompletionListener(FindPhoneRinger owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        FindPhoneRinger owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.stopRingAndVib();
    }
}
