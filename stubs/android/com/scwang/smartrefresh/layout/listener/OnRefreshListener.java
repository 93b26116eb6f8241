/*
 * Stand-in for SmartRefreshLayout v1's OnRefreshListener (com.scwang.smartrefresh.layout.listener),
 * which no registry serves in this package.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
