/*
 * Shows history entries in a pull-to-refresh list backed by HistoryPresenter. Refresh and
 * load-more call the presenter with request type 1 or 2. getHistoryList receives a page of items,
 * and response ends the matching animation. One list, dataBeans, feeds both the adapter and the
 * click handler: it is cleared on refresh and appended to on load-more. A click opens
 * LivingActivity or a web page, depending on the item's type.
 */
package com.belneno.procuratorate.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.adapter.HistoryListAdapter;
import com.belneno.procuratorate.ui.contract.HistoryContact;
import com.belneno.procuratorate.ui.presenter.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseMvpActivity<HistoryContact.HistoryView, HistoryPresenter> implements HistoryContact.HistoryView, BaseMvpObserver.ResponseListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.simpleRecycler)
    RecyclerView simpleRecycler;
    /**
     * This is the same list instance the adapter is built on. It is changed in place and never
     * reassigned, so positions in the click handler match the rows shown.
     */
    private List<HistoryBean.DataBean> dataBeans = new ArrayList<>();
    private HistoryListAdapter historyListAdapter;

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_simple_recycler_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mCustomToolbar.setToolbarDefault(getResources().getString(R.string.history_live));
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 2: load more
                mPresenter.getHistoryList(2, HistoryActivity.this);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 1: refresh
                mPresenter.getHistoryList(1, HistoryActivity.this);

            }
        });
        // autoRefresh fires onRefresh, so the first page is requested as soon as the screen opens.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        simpleRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyListAdapter = new HistoryListAdapter(this, dataBeans);
        // The empty view appears whenever dataBeans is empty, including after a refresh that
        // returned nothing.
        historyListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_data_layout, null));
        historyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }
                HistoryBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) {
                    return;
                }
                // getHistoryList stamps every non-null item it receives as HISTORY_LIST_LIVE, so
                // those items open LivingActivity.
                if (dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_RESOURCE) {
                    // type 3 items do nothing on click
                } else if (dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_LIVE) {
                    Bundle bundle = new Bundle();
                    // Appending to an empty string turns the id into a String extra. fromClass
                    // carries this activity's simple name.
                    bundle.putString("recordId", dataBean.getRecordId() + "" );
                    bundle.putString("fromClass", HistoryActivity.class.getSimpleName());
                    showActivity(LivingActivity.class, bundle);
                } else {
                    showActivity(AllWebViewActivity.class);
                }
            }
        });
        simpleRecycler.setAdapter(historyListAdapter);
    }


    @Override
    public void getHistoryList(int requestType, List<HistoryBean.DataBean> dataBeans) {
        // Type 1 drops the old items before appending, while type 2 keeps them. For example, a
        // page of 10 arriving after 20 items gives 20 items on refresh and 30 on load-more.
        if (requestType == 1) {
            this.dataBeans.clear();
        }
        if (dataBeans != null && dataBeans.size() > 0) {
            for (int i = 0; i < dataBeans.size(); i++) {
                HistoryBean.DataBean dataBean = dataBeans.get(i);
                if (dataBean != null) {
                    // Each non-null item is forced to the live type, whatever type it arrived
                    // with. Null entries are still added by addAll.
                    dataBean.setType(MyConstants.HistoryListType.HISTORY_LIST_LIVE);
                }
            }
            this.dataBeans.addAll(dataBeans);

        }
        // This runs even for an empty page, so a refresh with no results clears the list and shows
        // the empty view.
        historyListAdapter.setNewData(this.dataBeans);
    }

    @Override
    public void response(int requestType) {
        // Request types other than 1 and 2 stop neither animation.
        if (requestType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (requestType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
