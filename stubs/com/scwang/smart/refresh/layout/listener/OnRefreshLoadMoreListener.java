// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart): the Maven Central build needs the old support library.
package com.scwang.smart.refresh.layout.listener;

/** Both the refresh and the load-more callbacks. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
