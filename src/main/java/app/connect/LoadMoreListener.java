package app.connect;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备列表-底部加载更多监听
 */
public final class LoadMoreListener implements g.y.a.b.d.e.e_2 {
    /**
     * The listener is stateless, so one shared instance serves every layout. The handler only
     * passes 2000 to the layout.
     */
    public static final LoadMoreListener INSTANCE = new LoadMoreListener();

    public final void a(g.y.a.b.d.b.f_2 it) {
        handleLoadMore(it);
    }


    private static final void handleLoadMore(g.y.a.b.d.b.f_2 it) {
        ((SmartRefreshLayout) it).finishLoadMore(2000);
    }
}
