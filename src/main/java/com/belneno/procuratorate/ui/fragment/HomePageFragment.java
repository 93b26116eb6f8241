/*
 * Hosts the home page's pull-to-refresh layout and the home view callbacks. A pull runs
 * refreshOpe, which queries login state through SharedPreferenceUtils and closes the spinner at
 * once. Showing the fragment again after it was hidden also queries login state. isShowPage is
 * true only between onResume and onStop. Bus events carrying two navigation codes are checked by
 * name on the main thread.
 */
package com.belneno.procuratorate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.common.bean.UserInfoResultBean;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.base.BaseMvpFragment;
import com.belneno.procuratorate.bean.HomeListBean;
import com.belneno.procuratorate.ui.contract.HomeContact;
import com.belneno.procuratorate.ui.presenter.HomePresenter;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseMvpFragment<HomeContact.HomeView, HomePresenter>
        implements HomeContact.HomeView {

    @BindView(R.id.homepage_swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Set in onResume and cleared in onStop; no other code in this class reads it.
     */
    private boolean isShowPage = false;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fragment_main_homepage;
    }

    @Override
    protected void initView(View view) {
        // Posts the fragment itself to the default bus, before the refresh listener is set.
        EventBus.getDefault().post(this);
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOpe();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowPage = true;
    }

    private void refreshOpe() {
        SharedPreferenceUtils.getInstance().isLogin();
        // The view may already be unbound when this runs, so the null check avoids touching a
        // cleared field.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowPage = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            SharedPreferenceUtils.getInstance().isLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the default bus together with the view, not in onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    private void initBanner() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent baseEvent) {
        // Each code has to come with its matching, non-empty name string; an empty name returns
        // early, and any other code falls through with no effect.
        if (baseEvent != null && baseEvent.getCode() == BaseEvent.EventCodeContains.TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE) {
            if (TextUtils.isEmpty(baseEvent.getName()))
                return;
            if (baseEvent.getName().equals("TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE")) {

            }
        } else if (baseEvent != null && baseEvent.getCode() == BaseEvent.EventCodeContains.TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE) {
            if (TextUtils.isEmpty(baseEvent.getName()))
                return;
            if (baseEvent.getName().equals("TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE")) {

            }
        }

    }

    @Override
    public void getHomeList(HomeListBean.DataBean bean) {

    }

    @Override
    public void getUserInfo(UserInfoResultBean bean) {

    }

    @OnClick({})
    public void onViewClicked(View view) {
    }


}
