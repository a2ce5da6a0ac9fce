/*
 * Shared, stateless handler for row clicks on a BaseQuickAdapter.
 */
package app.clockdial.sync;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DialCustomNoOpItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * One instance can serve every adapter because it holds no state.
     */
    public static final DialCustomNoOpItemClickListener INSTANCE = new DialCustomNoOpItemClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Item clicks are ignored here.
    }
}
