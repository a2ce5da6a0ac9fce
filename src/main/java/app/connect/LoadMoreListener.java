/*
 * Shared load-more handler for the device list. It only ends the footer loading animation after
 * 2000 ms and loads no further items.
 */
package app.connect;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备列表-底部加载更多监听
 */
public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public static final LoadMoreListener INSTANCE = new LoadMoreListener();

    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        handleLoadMore(it);
    }


    /**
     * The cast requires the layout passed in to be a SmartRefreshLayout.
     */
    private static final void handleLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        ((SmartRefreshLayout) it).finishLoadMore(2000);
    }
}
