/*
 * Shows a pull-to-refresh list of information entries for one information type, with an
 * auto-playing picture banner above it. initView reads the type that newInstance stored, wires the
 * refresh layout and the list, then builds the banner, and the layout's auto refresh starts the
 * first load. Refresh and load-more both ask the presenter for the list with load type 1 or 2 and
 * pass this fragment as the response listener. The presenter returns data through
 * getInformationList and reports completion through response, which stops the matching spinner.
 * dataBeans is the one list shared by the adapter and those callbacks.
 */
package com.belneno.procuratorate.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tencent.gallery.views.BannerViewPager;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpFragment;
import com.belneno.procuratorate.bean.HomeBannerBean;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.InformationTypeBean;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.adapter.InformationAdapter;
import com.belneno.procuratorate.ui.contract.InformationContact;
import com.belneno.procuratorate.ui.presenter.InformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class InformationListFragment extends BaseMvpFragment<InformationContact.InformationView, InformationPresenter> implements InformationContact.InformationView, BannerViewPager.OnClickBannerListener, BaseMvpObserver.ResponseListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.simpleRecycler)
    RecyclerView recyclerView;
    @BindView(R.id.information_list_top_banner)
    BannerViewPager livingBanner;
    @BindView(R.id.defaultBannerLayout)
    LinearLayout defaultBannerLayout;
    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(mContext);
    }


    private InformationAdapter informationAdapter;
    private List<HomeBannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter and refilled in place, so clear and addAll
     * in getInformationList change what the adapter holds.
     */
    private List<InformationBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Read once from the arguments in initView and forwarded with every presenter request.
     */
    private int informationType;

    /**
     * The type is stored under "informationType", the key initView reads back, so the two keys
     * must stay equal.
     */
    public static InformationListFragment newInstance(int informationType) {
        Bundle bundle = new Bundle();
        InformationListFragment fragment = new InformationListFragment();
        bundle.putInt("informationType",informationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fragment_information_list_recycler_layout;
    }

    @Override
    protected void initView(View view) {
        // Bundle.getInt yields 0 when the key is absent.
        informationType = getArguments().getInt("informationType");
        initRefreshLayout();
        initInforamtionRecycerView();

        // Called with null, which getHomeBanner replaces with a fresh list.
        getHomeBanner(null);
    }

    /**
     * init refresh layout
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load type 2 asks for an appended page; passing this fragment lets the presenter
                // call response(2), which finishes the load-more spinner.
                mPresenter.getInformationList(2,informationType,InformationListFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load type 1 is a full reload, and getInformationList clears the old entries for
                // it.
                mPresenter.getInformationList(1,informationType,InformationListFragment.this);
            }
        });
        if (smartRefreshLayout != null) {
            // autoRefresh fires onRefresh, which gives the first load of the list.
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * init infomation recyclerview
     */
    private void initInforamtionRecycerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        informationAdapter = new InformationAdapter(getActivity(), dataBeans);
        // The adapter shows this view while dataBeans is empty.
        informationAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_data_layout, null));
        informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning early on an empty list keeps dataBeans.get from running with no
                // entries.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }
                InformationBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("pageType", MyConstants.H5PageType.INFORMATION_PAGE_TYPE);
                // The id travels as a string, so an id of 42 is sent as "42" with the information
                // page type.
                bundle.putString("dataId", dataBean.getInformationId() + "");
                showActivity(AllWebViewActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(informationAdapter);
    }

    /**
     * get home banner
     */
    public void getHomeBanner(List<HomeBannerBean.DataBean> bannerList) {
        // A null or empty argument becomes a new list; a non-empty caller's list is kept and the
        // three entries below are appended to that same list.
        if (bannerList == null || bannerList.size() <= 0) {
            bannerList = new ArrayList<>();
        }
        this.bannerList = bannerList;
        //todo fake banner data
        HomeBannerBean.DataBean bean = new HomeBannerBean.DataBean();
        bean.setPictureUrlVal("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=706514849,103793100&fm=26&gp=0.jpg");
        HomeBannerBean.DataBean bean1 = new HomeBannerBean.DataBean();
        bean1.setPictureUrlVal("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=346800833,1670787094&fm=26&gp=0.jpg");
        HomeBannerBean.DataBean bean2 = new HomeBannerBean.DataBean();
        bean2.setPictureUrlVal("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1097519221,4109868844&fm=26&gp=0.jpg");
        // After these adds the list holds at least three entries.
        bannerList.add(bean);
        bannerList.add(bean1);
        bannerList.add(bean2);
        if (this.bannerList != null && this.bannerList.size()>0) {
            defaultBannerLayout.setVisibility(View.GONE);
            List<String> datas = new ArrayList<>();
            // Picture URLs are collected in list order, which sets the banner page order.
            for (HomeBannerBean.DataBean date : bannerList) {
                datas.add(date.getPictureUrlVal());
            }
            // Clears pages left from an earlier call before the banner is configured again.
            livingBanner.removeAllViews();
            // The numeric margin, point, timer and corner arguments go to the banner's builder as
            // given, and clicks are routed to onBannerClick.
            livingBanner.initBanner(datas, false, true)
                    .addPageMargin(4, 0)
                    .addPoint(6, R.drawable.shape_banner_select, R.drawable.shape_banner_un_select)
                    .addPointBottom(8).addStartTimer(3).addRoundCorners(10).finishConfig().addBannerListener(this);
        } else {
            defaultBannerLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {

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
    public void getInformationTypeList(List<InformationTypeBean.DataBean> informationTypeList) {

    }

    @Override
    public void getInformationList(int loadType,List<InformationBean.DataBean> information) {
        // Load type 1 empties the list first; any other type appends. With 10 entries, a refresh
        // returning 5 leaves 5, then a load-more returning 5 leaves 10.
        if (loadType == 1) {
            //refresh
            dataBeans.clear();
        }
        // A null or empty page leaves the list as it was, but the adapter is still refreshed.
        if (information != null && information.size() > 0) {
            dataBeans.addAll(information);
        }
        informationAdapter.setNewData(dataBeans);
    }

    @Override
    public void onBannerClick(int position) {
        // Every banner page opens the same activity; the position is not used.
        showActivity(LivingActivity.class);
    }

    @Override
    public void response(int loadType) {
        // Load type 1 ends the refresh spinner; any other type ends the load-more spinner.
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
