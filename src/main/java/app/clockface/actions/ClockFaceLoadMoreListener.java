/*
 * Forwards the dial list's load-more request from ClockFaceFragment to the fragment's dial
 * adapter.
 */
package app.clockface.actions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ClockFaceFragment fragment;

    public ClockFaceLoadMoreListener(ClockFaceFragment clockFaceFragment) {
        this.fragment = clockFaceFragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        ClockFaceFragment clockFaceFragment = this.fragment;
        int i = ClockFaceFragment.TAG;
        Intrinsics.checkNotNullParameter(clockFaceFragment, "this$0");
        // Each request goes straight to loadMore, with no check or throttling in this listener.
        clockFaceFragment.getDialAdapter().loadMore();
    }
}
