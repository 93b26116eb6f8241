/*
 * Shows a pull-to-refresh list of history items backed by one list, dataBeans, which the adapter
 * also holds. Refresh and load-more ask the presenter for data with refreshType 1 or 2. The
 * presenter calls back getHistoryList with the beans, which clears or appends the list, and
 * response with the same type, which stops the matching spinner. Each non-null bean received is
 * marked as a live item, and tapping a live item opens LivingActivity with its record id.
 */
package com.belneno.procuratorate.ui.fragment;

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
import com.belneno.procuratorate.base.BaseMvpFragment;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;
import com.belneno.procuratorate.ui.activity.HistoryActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.adapter.HistoryListAdapter;
import com.belneno.procuratorate.ui.contract.HistoryContact;
import com.belneno.procuratorate.ui.presenter.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryLivingFragment extends BaseMvpFragment<HistoryContact.HistoryView, HistoryPresenter> implements HistoryContact.HistoryView, BaseMvpObserver.ResponseListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.simpleRecycler)
    RecyclerView simpleRecycler;
    private HistoryListAdapter historyListAdapter;
    /**
     * Shared with the adapter and indexed by click position, so an adapter position maps straight
     * to an entry here.
     */
    private List<HistoryBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(mContext);
    }

    /**
     * Stores resourceType in the fragment arguments under the key "resourceType", which Android
     * keeps across fragment recreation.
     */
    public static HistoryLivingFragment newInstance(int resourceType) {
        Bundle bundle = new Bundle();
        final HistoryLivingFragment fragment = new HistoryLivingFragment();
        bundle.putInt("resourceType", resourceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId(Bundle bundle) {
        return R.layout.common_simple_recycler_layout;
    }

    @Override
    protected void initView(View view) {
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Type 2 means append: getHistoryList keeps the existing rows and response
                // finishes the load-more spinner.
                mPresenter.getHistoryList(2, HistoryLivingFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Type 1 means replace: getHistoryList clears the list first and response finishes
                // the refresh spinner.
                mPresenter.getHistoryList(1, HistoryLivingFragment.this);
            }
        });
        // Fires onRefresh once at startup, so the first data is requested with type 1 without a
        // user pull.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        simpleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        historyListAdapter = new HistoryListAdapter(mContext, dataBeans);
        // Shown when the list has no rows, for example after a type-1 refresh that returns
        // nothing.
        historyListAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.common_empty_data_layout, null));
        historyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the index lookup; position comes from the adapter, which holds this same
                // list.
                if (dataBeans != null && dataBeans.size() > 0) {
                    HistoryBean.DataBean bean = dataBeans.get(position);
                    if (bean == null) {
                        return;
                    }
                    int serType = bean.getType();
                    // Live items pass the record id as a string plus HistoryActivity's simple name
                    // to LivingActivity; resource items do nothing, and any other type opens the
                    // web view with no extras.
                    if (serType == MyConstants.HistoryListType.HISTORY_LIST_LIVE) {
                        //视频直播
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", "" + bean.getRecordId());
                        bundle.putString("fromClass", HistoryActivity.class.getSimpleName());
                        showActivity(LivingActivity.class, bundle);
                    } else if (serType != MyConstants.HistoryListType.HISTORY_LIST_RESOURCE) {
                        showActivity(AllWebViewActivity.class);
                    }
                }
            }
        });
        simpleRecycler.setAdapter(historyListAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getHistoryList(int refreshType, List<HistoryBean.DataBean> beanList) {
        // A refresh empties the list before adding, so 10 rows followed by a refresh returning 3
        // leaves 3, while a load-more returning 3 would leave 13.
        if (refreshType == 1) {
            dataBeans.clear();
        }
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                HistoryBean.DataBean bean = beanList.get(i);
                if (bean != null) {
                    // Forces each non-null bean to the live type, so clicks on these rows take the
                    // LivingActivity path.
                    bean.setType(MyConstants.HistoryListType.HISTORY_LIST_LIVE);
                }
            }
            dataBeans.addAll(beanList);
        }
        // Hands the adapter the same list so it redraws; a null or empty result still redraws, and
        // the empty view appears if no rows remain.
        historyListAdapter.setNewData(dataBeans);
    }

    @Override
    public void response(int refreshType) {
        if (refreshType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (refreshType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
