/*
 * Stand-in for SmartRefreshLayout v1's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener), which no registry serves in this package.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
