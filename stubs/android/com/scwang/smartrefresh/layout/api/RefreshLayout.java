/*
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh.layout.api), which no
 * registry serves in this package: the layout handed to the listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
