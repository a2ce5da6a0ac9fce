/*
 * Runnable that calls the held FindPhoneRinger's stopRingAndVib every time it runs, without
 * checking the player state the way PlayerStopRunnable does.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerReleaseRunnable implements Runnable {

    public final FindPhoneRinger owner;

    public PlayerReleaseRunnable(FindPhoneRinger owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FindPhoneRinger owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.stopRingAndVib();
    }
}
