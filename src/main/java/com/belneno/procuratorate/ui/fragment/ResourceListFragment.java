/*
 * Shows a pageable, pull-to-refresh list of resources of a single type. newInstance stores the
 * type id in the arguments, and initView reads it back. Refresh (request type 1) and load-more
 * (request type 2) both call the presenter with this fragment as the response listener. Results
 * arrive through getResourceList, which replaces or extends dataBeans. Completion arrives through
 * response, which stops the matching refresh or load-more indicator. Tapping an item opens a web
 * page chosen by the item's resource type.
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
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceTypeBean;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.adapter.ResourceAdapter;
import com.belneno.procuratorate.ui.contract.ResourceContact;
import com.belneno.procuratorate.ui.presenter.ResourcePresenter;

import java.util.ArrayList;
import java.util.List;

public class ResourceListFragment extends BaseMvpFragment<ResourceContact.ResourceView, ResourcePresenter> implements ResourceContact.ResourceView, BaseMvpObserver.ResponseListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.simpleRecycler)
    RecyclerView recyclerView;
    /**
     * The type id read from the arguments. It is sent with every list request.
     */
    private int resourceType;
    private List<ResourceBean.DataBean> dataBeans = new ArrayList<>();
    private ResourceAdapter resourceAdapter;

    public ResourceListFragment() {

    }

    @Override
    protected ResourcePresenter createPresenter() {
        return new ResourcePresenter(mContext);
    }

    /**
     * Creating the fragment through this method is what puts "resourceType" into the arguments.
     * initView relies on those arguments being present.
     */
    public static ResourceListFragment newInstance(int resourceType) {
        Bundle args = new Bundle();
        ResourceListFragment fragment = new ResourceListFragment();
        args.putInt("resourceType", resourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        resourceType = getArguments().getInt("resourceType");
        initRefreshLayout();
        initResourceRecycerView();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 2 = load more
                mPresenter.getResourceList(2, resourceType, ResourceListFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 1 = refresh
                mPresenter.getResourceList(1, resourceType, ResourceListFragment.this);
            }
        });
        if (smartRefreshLayout != null) {
            // autoRefresh starts the refresh animation and calls onRefresh, so the first load
            // happens as soon as the view is set up.
            smartRefreshLayout.autoRefresh();
        }
    }

    private void initResourceRecycerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resourceAdapter = new ResourceAdapter(getActivity(), dataBeans);
        // The empty-data layout is shown whenever the adapter's list has no items, for example
        // after a refresh that returns nothing.
        resourceAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_data_layout, null));
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early if the list is empty, so a tap that comes in while the list is
                // being reset cannot index into it.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }
                ResourceBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // A resource type of 3 opens the video page type. Every other value opens the
                // general resource page.
                if (dataBean.getResourceType() == 3) {
                    bundle.putInt("pageType", MyConstants.H5PageType.RESOURCE_VIDEO_PAGE_TYPE);
                } else {
                    bundle.putInt("pageType", MyConstants.H5PageType.RESOURCE_PAGE_TYPE);
                }
                // Concatenating with an empty string turns the resource id into the string that
                // the web activity receives.
                bundle.putString("dataId", "" + dataBean.getResourceId());
                showActivity(AllWebViewActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(resourceAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.common_simple_recycler_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void response(int requestType) {
        if (requestType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (requestType == 2) {
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void getResourceList(List<ResourceBean.DataBean> resourceBeans, int requestType) {
        if (requestType == 1) {
            dataBeans.clear();
        }
        if (resourceBeans != null && resourceBeans.size() > 0) {
            dataBeans.addAll(resourceBeans);
        }
        // The adapter always receives the same dataBeans instance, so it shows the list's current
        // contents after each change.
        resourceAdapter.setNewData(dataBeans);
    }

    @Override
    public void getResourceTypeList(List<ResourceTypeBean.DataBean> typeBeans) {

    }
}
