/*
 * Lets the user search either information entries or resources by keyword, chosen by the
 * "pageType" intent extra (1 or 2). The pull-to-refresh layout drives every load: refresh and
 * load-more both go through loadData, which reads the keyword and asks the presenter for a first
 * page (1) or the next page (2), passing this activity as the response listener. Results return
 * through the two result callbacks, which fill the list the adapter is bound to, and response
 * stops the matching spinner. Editing the keyword only empties the list; the search button or the
 * opening autoRefresh runs the search, and tapping a row opens a web page for that item's id.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.view.CustomEditText;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.ui.adapter.InformationAdapter;
import com.belneno.procuratorate.ui.adapter.ResourceAdapter;
import com.belneno.procuratorate.ui.contract.CommonSearchContact;
import com.belneno.procuratorate.ui.presenter.CommonSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class CommonSearchActivity extends BaseMvpActivity<CommonSearchContact.CommonSearchView, CommonSearchPresenter>
        implements CommonSearchContact.CommonSearchView, BaseMvpObserver.ResponseListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.simpleRecycler)
    RecyclerView simpleRecycler;

    @BindView(R.id.activity_search_list_edit_view)
    CustomEditText keywordEditText;

    /**
     * Set in initRecyclerView to an InformationAdapter or a ResourceAdapter, depending on
     * pageType.
     */
    private BaseQuickAdapter adapter;

    /**
     * 1 means information search and 2 means resource search; it is read once in initView and
     * steers hints, adapter choice, loading and item clicks.
     */
    private int pageType;

    /**
     * Backing list handed to InformationAdapter, so clearing or appending here changes what the
     * adapter shows.
     */
    private List<InformationBean.DataBean> informationBeans = new ArrayList<>();

    /**
     * Backing list handed to ResourceAdapter, filled the same way as informationBeans.
     */
    private List<ResourceBean.DataBean> resourcesBeans = new ArrayList<>();

    @Override
    protected CommonSearchPresenter createPresenter() {
        return new CommonSearchPresenter(this);
    }

    @Override
    public void setContentView(Bundle bundle) {
        setContentView(R.layout.activity_common_search_list_recycler_layout);
    }

    @Override
    public void initView() {
        mCustomToolbar.setVisibility(View.GONE);
        Intent intent = getIntent();
        if(intent != null){
            // Defaults to 0 when the extra is absent, in which case neither hint below is set.
            pageType = intent.getIntExtra("pageType", 0);
            if(this.pageType == 1){
                keywordEditText.setHint(getResources().getString(R.string.please_input_information_keyword));
            }
            else{
                if(this.pageType == 2){
                    keywordEditText.setHint(getResources().getString(R.string.please_input_resource_keyword));
                }
            }
        }

        // pageType must already be read here, because initRecyclerView picks the adapter from it;
        // the refresh listener must also be set before autoRefresh below fires it.
        initRefreshLayout();
        initRecyclerView();
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit to the keyword drops the current results for this page type, so stale rows
            // from the old keyword are not shown; a new search is only run from the search button.
            @Override
            public void afterTextChanged(Editable editable) {
                if(pageType == 1){
                    informationBeans.clear();
                }
                else{
                    resourcesBeans.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });
        if(smartRefreshLayout != null){
            // Starts a refresh at once, which calls onRefresh and so loadData(1) with the current
            // keyword.
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout(){
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page; onRefresh below asks for the first page, which
                // also makes the result callback clear the list.
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(1);
            }
        });
    }

    /**
     * 加载数据
     * @param type 1:下拉刷新  2:上拉加载
     */
    private void loadData(int type){
        // Read on every load, so load-more pages use whatever the field holds now, even if it was
        // edited after the first page.
        String keyword = keywordEditText.getText().toString();
        if(this.pageType == 1){
            if(type == 2){
                // The type value is passed on as the refresh type, and comes back unchanged in the
                // result callback and in response.
                mPresenter.searchInformationList(2, keyword, this);
            }
            else{
                mPresenter.searchInformationList(1, keyword, this);
            }
        }
        else{
            if(this.pageType == 2){
                if(type == 2){
                    mPresenter.searchResourceList(2, keyword, this);
                }
                else{
                    mPresenter.searchResourceList(1, keyword, this);
                }
            }
        }

    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView(){
        simpleRecycler.setLayoutManager(new LinearLayoutManager(this));

        if(pageType == 1){
            adapter = new InformationAdapter(CommonSearchActivity.this, informationBeans);
        } else if(pageType == 2){
            adapter = new ResourceAdapter(CommonSearchActivity.this, resourcesBeans);
        }
        // Shown by the adapter whenever its list is empty, for example right after an edit clears
        // it.
        adapter.setEmptyView(LayoutInflater.from(CommonSearchActivity.this).inflate(R.layout.common_empty_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(pageType == 1){
                    toInformationDetail(position);
                }
                else{
                    if(pageType == 2){
                        toResourceDetail(position);
                    }
                }
            }
        });
        simpleRecycler.setAdapter(adapter);
    }

    /**
     * 资讯详情
     * @param position
     */
    private void toInformationDetail(int position){
        // An empty list returns without opening anything.
        if(informationBeans != null && informationBeans.size() > 0){
            InformationBean.DataBean dataBean = informationBeans.get(position);
            if(dataBean == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", MyConstants.H5PageType.INFORMATION_PAGE_TYPE);
            // The id is turned into a string by concatenation, since the web page reads "dataId"
            // as a string.
            bundle.putString("dataId", dataBean.getInformationId() + "");
            showActivity(AllWebViewActivity.class, bundle);
        }
    }

    /**
     * 资源详情
     * @param position
     */
    private void toResourceDetail(int position){
        // Same steps as toInformationDetail, but with the resource page type and id.
        if(resourcesBeans != null && resourcesBeans.size() > 0){
            ResourceBean.DataBean dataBean = resourcesBeans.get(position);
            if(dataBean == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", MyConstants.H5PageType.RESOURCE_PAGE_TYPE);
            bundle.putString("dataId", dataBean.getResourceId() + "");
            showActivity(AllWebViewActivity.class, bundle);
        }
    }

    @OnClick({R.id.activity_search_list_back_btn, R.id.activity_search_list_search_btn})
    public void onClickedView(View view){
        switch (view.getId()){
            case R.id.activity_search_list_back_btn:{
                finish();
                break;
            }
            case R.id.activity_search_list_search_btn:{
                // The keyboard is hidden before autoRefresh so the list is visible while the
                // search runs.
                CommonUtil.hideSoftKeyboard(this);
                if(smartRefreshLayout != null){
                    smartRefreshLayout.autoRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void searchInformationListResult(int refreshType, List<InformationBean.DataBean> lists) {
        // A refresh (1) replaces the list; any other value, such as load-more (2), appends to it.
        // For example, 10 rows plus a load-more page of 10 gives 20 rows; an empty or null page
        // leaves the rows as they were.
        if(refreshType == 1){
            informationBeans.clear();
        }
        if(lists != null && lists.size() > 0){
            informationBeans.addAll(lists);
        }
        // The same list object is passed back, so the adapter keeps sharing informationBeans.
        adapter.setNewData(informationBeans);
    }

    @Override
    public void searchResourceListResult(int refreshType, List<ResourceBean.DataBean> lists) {
        if(refreshType == 1){
            resourcesBeans.clear();
        }
        if(lists != null && lists.size() > 0){
            resourcesBeans.addAll(lists);
        }
        adapter.setNewData(resourcesBeans);
    }

    @Override
    public void response(int refreshType) {
        if(refreshType == 1){
            smartRefreshLayout.finishRefresh();
        }
        else{
            if(refreshType == 2){
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initData() {

    }
}
