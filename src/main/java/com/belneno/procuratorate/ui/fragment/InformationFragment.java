/*
 * Builds a tabbed news screen from categories fetched at startup. initView sets the title and asks
 * the presenter for the category list. The callback getInformationTypeList appends each category's
 * name, and an InformationListFragment for its id, to index-aligned lists, then builds the tabs
 * and the pager from them. The right-hand button opens a search screen.
 */
package com.belneno.procuratorate.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tencent.common.adapter.SimpleNavigationAdapter;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpFragment;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.InformationTypeBean;
import com.belneno.procuratorate.ui.activity.common.CommonSearchActivity;
import com.belneno.procuratorate.ui.contract.InformationContact;
import com.belneno.procuratorate.ui.presenter.InformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseMvpFragment<InformationContact.InformationView, InformationPresenter>
        implements InformationContact.InformationView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.commonTabViewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_common_tab_list_fragment_title)
    AppCompatTextView fragmentTitle;
    private SimpleNavigationAdapter adapter;
    /**
     * mFragments, titleName and typeBeans grow together, so index i in each refers to the same
     * category.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titleName = new ArrayList<>();
    private List<InformationTypeBean.DataBean> typeBeans = new ArrayList<>();

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(mContext);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fragment_common_tab_list_layout;
    }

    @Override
    protected void initView(View view) {
        fragmentTitle.setText(getResources().getString(R.string.real_time_information));
        mPresenter.getInformationTypeList();
    }

    @Override
    public void initData() {
    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < titleName.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titleName.get(i)));
        }
        // Ties the tab strip to the pager, so the tabs follow the pager's adapter and its titles
        // once initViewPager sets it.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViewPager() {
        // The adapter gets the same title and fragment lists, so page i shows the fragment made
        // for category i.
        adapter = new SimpleNavigationAdapter(getChildFragmentManager(), titleName, mFragments);
        viewPager.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.fragment_common_tab_right_btn})
    public void handleClickEvent(View view) {
        if (view.getId() == R.id.fragment_common_tab_right_btn) {
            Bundle bundle = new Bundle();
            // Passes pageType 1 as the only extra to CommonSearchActivity.
            bundle.putInt("pageType", 1);
            showActivity(CommonSearchActivity.class, bundle);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void getInformationTypeList(List<InformationTypeBean.DataBean> typeBeanList) {
        // Expects a non-null list. Each call appends to the existing lists and adds another tab
        // listener before rebuilding the pager, so 3 categories give 3 pages.
        for (int i = 0; i < typeBeanList.size(); i++) {
            InformationTypeBean.DataBean bean = typeBeanList.get(i);
            typeBeans.add(bean);
            titleName.add(bean.getCategoriesName());
            mFragments.add(InformationListFragment.newInstance(bean.getCategorieseId()));
        }
        initTabLayout();
        initViewPager();
    }

    @Override
    public void getInformationList(int refreshType, List<InformationBean.DataBean> dataBeans) {

    }
}
