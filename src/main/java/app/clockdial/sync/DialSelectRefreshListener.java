/*
 * Pull-to-refresh handler for the dial selection screen that reloads the prefab dial list through
 * the presenter.
 */
package app.clockdial.sync;

import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AppLogger;

public final class DialSelectRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final DialSelectActivity activity;

    public DialSelectRefreshListener(DialSelectActivity dialSelectActivity) {
        this.activity = dialSelectActivity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        DialSelectActivity activity = this.activity;
        AppLogger.Logger.d("\u4e0b\u62c9\u5237\u65b0\uff01\uff01\uff01\uff01");
        ((SmartRefreshLayout) refreshLayout).finishRefresh(1000);
        activity.getPresenter().loadPrefabDials(new DialSelectCallback(activity));
    }
}
