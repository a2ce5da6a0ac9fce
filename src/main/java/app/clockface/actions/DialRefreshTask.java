/*
 * TimerHelper callback that refreshes a DialContainerFragment. It logs a refresh message and posts
 * a DialFragmentRefreshRunnable to the UI thread of the fragment's activity.
 */
package app.clockface.actions;

import android.app.Activity;

import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment;

import app.util.AppLogger;
import app.util.TimerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialRefreshTask implements TimerHelper.Callback {
    public final DialContainerFragment fragment;

    public DialRefreshTask(DialContainerFragment dialContainerFragment) {
        this.fragment = dialContainerFragment;
    }

    @Override
    public final void run() {
        DialContainerFragment dialContainerFragment = this.fragment;
        int i = DialContainerFragment.TAG;
        Intrinsics.checkNotNullParameter(dialContainerFragment, "this$0");
        AppLogger.Logger.info("发送消息：DialState.DIAL_MAIN_FRAGMENT_REFRESH");
        // getActivity returns null once the fragment is detached, and then this tick is dropped
        // with no refresh.
        Activity activity = dialContainerFragment.getActivity();
        if (activity != null) {
            // runOnUiThread runs the refresh at once when already on the UI thread and queues it
            // otherwise, so the fragment's views are touched only on the main thread.
            activity.runOnUiThread(new DialFragmentRefreshRunnable(dialContainerFragment));
        }
    }
}
