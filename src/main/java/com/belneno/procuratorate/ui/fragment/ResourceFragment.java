/*
 * Shows a tabbed resource library with one tab for history plus one tab for each resource type
 * that the presenter fetches. initData adds a history entry with type id -1, backed by a
 * HistoryLivingFragment. initView sets the title and asks the presenter for the type list. When
 * getResourceTypeList is called back, a ResourceListFragment is appended for each type, and only
 * then are the tabs and the pager built. The title, fragment and type lists grow together.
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
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceTypeBean;
import com.belneno.procuratorate.ui.activity.common.CommonSearchActivity;
import com.belneno.procuratorate.ui.contract.ResourceContact;
import com.belneno.procuratorate.ui.presenter.ResourcePresenter;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseMvpFragment<ResourceContact.ResourceView, ResourcePresenter> implements ResourceContact.ResourceView, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.commonTabViewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_common_tab_list_fragment_title)
    AppCompatTextView fragmentTitle;
    /**
     * mFragments, titleName and typeBeans are appended to in step, so the entries at the same
     * index describe the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titleName = new ArrayList<>();
    private SimpleNavigationAdapter adapter;
    private List<ResourceTypeBean.DataBean> typeBeans = new ArrayList<>();

    public ResourceFragment() {

    }

    @Override
    protected ResourcePresenter createPresenter() {
        return new ResourcePresenter(mContext);
    }

    @Override
    protected void initView(View rootView) {
        fragmentTitle.setText(getResources().getString(R.string.resource_lib));
        mPresenter.getResourceTypeList();
    }


    private void initTabLayout() {
        // Tab selections reach this fragment's onTab* callbacks, all of which are empty.
        tabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < titleName.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titleName.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViewPager() {
        // The adapter receives the same title and fragment lists, so its page count equals the
        // number of entries gathered so far.
        adapter = new SimpleNavigationAdapter(getChildFragmentManager(), titleName, mFragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        ResourceTypeBean.DataBean dataBean = new ResourceTypeBean.DataBean();
        // Type id -1 is the value passed to HistoryLivingFragment for the history tab.
        dataBean.setTypeId(-1);
        dataBean.setTypeName(getResources().getString(R.string.history_live));
        typeBeans.add(dataBean);
        titleName.add(dataBean.getTypeName());
        mFragments.add(HistoryLivingFragment.newInstance(dataBean.getTypeId()));

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fragment_common_tab_list_layout;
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
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.fragment_common_tab_right_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_common_tab_right_btn:
                Bundle bundle = new Bundle();
                // The search screen is opened with pageType 2 in its bundle.
                bundle.putInt("pageType", 2);
                showActivity(CommonSearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * This view method has no use here, because each tab's own fragment loads and shows its
     * resource list.
     */
    @Override
    public void getResourceList(List<ResourceBean.DataBean> resourceBeans, int type) {

    }

    @Override
    public void getResourceTypeList(List<ResourceTypeBean.DataBean> typeBeans) {
        // Received types are appended after any entries already present. An empty list adds
        // nothing, but the tabs and pager are still set up afterwards.
        for (int i = 0; i < typeBeans.size(); i++) {
            ResourceTypeBean.DataBean typeBean = typeBeans.get(i);
            this.typeBeans.add(typeBean);
            titleName.add(typeBean.getTypeName());
            mFragments.add(ResourceListFragment.newInstance(typeBean.getTypeId()));
        }
        // The tabs and the pager are built only once the type list arrives, so before this
        // callback the pager has no adapter.
        initTabLayout();
        initViewPager();
    }
}
