// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart): the Maven Central build needs the old support library.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Called when the user pulled far enough down to refresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
