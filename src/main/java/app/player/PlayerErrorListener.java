/*
 * On a MediaPlayer error, logs the what code under the FindPhoneAndCall tag, then calls the
 * owner's stopRingAndVib.
 */
package app.player;

import android.media.MediaPlayer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final FindPhoneRinger owner;

    public PlayerErrorListener(FindPhoneRinger owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {

        FindPhoneRinger owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.d("FindPhoneAndCall", "Media Player onError:" + what);
        owner.stopRingAndVib();
        // Returning false marks the error as unhandled, so MediaPlayer also calls its completion
        // listener afterwards.
        return false;
    }
}
