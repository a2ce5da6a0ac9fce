/*
 * Runnable that calls refresh on a DialContainerFragment; DialRefreshTask posts it with
 * runOnUiThread so that the refresh runs on the main thread.
 */
package app.clockface.actions;

import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialFragmentRefreshRunnable implements Runnable {
    public final DialContainerFragment fragment;

    public DialFragmentRefreshRunnable(DialContainerFragment dialContainerFragment) {
        this.fragment = dialContainerFragment;
    }

    @Override
    public final void run() {
        DialContainerFragment dialContainerFragment = this.fragment;
        int i = DialContainerFragment.TAG;
        Intrinsics.checkNotNullParameter(dialContainerFragment, "this$0");
        // The fragment's state is not checked here; refresh runs whenever the runnable executes.
        dialContainerFragment.refresh();
    }
}
