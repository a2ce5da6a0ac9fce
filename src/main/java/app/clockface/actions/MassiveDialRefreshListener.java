/*
 * Load-more callback for the massive-dial list: when the adapter asks for the next page, it passes
 * the request on to the fragment's dial adapter.
 */
package app.clockface.actions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialRefreshListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onLoadMoreRequested() {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Paging state lives in the dial adapter, so this listener holds only the fragment.
        fragment.getDialAdapter().loadMore();
    }

    public MassiveDialRefreshListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
