/*
 * Hosts the four main tabs in one container and routes bottom-bar clicks, launch extras and
 * picture-picker results to them. initView reads the launch bundle to pick the first tab. If an
 * update download was confirmed earlier, it also starts the APK download. onClick maps each bar
 * layout id to a tab index, and showTab passes that index to both FragmentCustomManager and the
 * bottom bar, so content and highlight stay in step. The activity stays registered as attach
 * listener from before super.onCreate until onDestroy. After handling avatar picks, it forwards
 * every activity result to UMShareAPI.
 */
package com.belneno.procuratorate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.FragmentCustomManager;
import com.tencent.common.utils.photo.PhotoUtils;
import com.umeng.socialize.UMShareAPI;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.ui.fragment.HomePageFragment;
import com.belneno.procuratorate.ui.fragment.InformationFragment;
import com.belneno.procuratorate.ui.fragment.MyselfFragment;
import com.belneno.procuratorate.ui.fragment.ResourceFragment;
import com.belneno.procuratorate.ui.widget.MainCustomBottomView;
import com.belneno.procuratorate.utils.VersionUpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面: 首页、资讯、资源库、我的 四个tab, 由底部的MainCustomBottomView切换。
 * 每个tab的Fragment第一次选中时才创建, 之后只做hide/show, 视图一直保留(BaseMvpFragment在
 * onDestroyView里会解绑presenter, 所以不能让tab的视图被销毁重建)。
 */
public class MainActivity extends BaseMvpActivity implements FragmentOnAttachListener {

    /**
     * Filled by MainActivity_ViewBinding from activity_main; binding fails if the view is missing.
     */
    @BindView(R.id.main_bottom_view)
    MainCustomBottomView mMainBottomView;//底部tab

    /**
     * 下标与MainCustomBottomView.clickChangeView的位置一致: 0首页 1资讯 2资源库 3我的
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageFragment.class, InformationFragment.class,
            ResourceFragment.class, MyselfFragment.class};
    /**
     * Indexes into TAB_FRAGMENTS. showTab casts the class found there, so every entry must be a
     * Fragment subclass.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_INFORMATION = 1;
    private static final int TAB_RESOURCE = 2;
    private static final int TAB_MINE = 3;

    private FragmentCustomManager fragmentCustomManager;
    private VersionUpdateUtils versionUpdateUtils;//版本更新工具类

    /**
     * The activity sends no requests of its own, so it creates no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 在super.onCreate之前注册: 系统重建时恢复出来的MyselfFragment同样先拿到本Activity,
        // 再创建它的视图
        getSupportFragmentManager().addFragmentOnAttachListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        //主页面不能被滑动删除掉
        closeSwipeBackLayout();
    }

    @Override
    public void initView() {
        mCustomToolbar.setVisibility(View.GONE); // 各个tab有自己的标题栏
        // Must exist before the first showTab call below, which uses it at once.
        fragmentCustomManager = new FragmentCustomManager(getSupportFragmentManager());
        // The activity is the listener, so taps on the bar's layouts arrive in onClick below.
        mMainBottomView.setMainOnClickListener(this);
        // LoginUtils.jumpMainActivity带上的tab编码, 默认首页
        showTab(getTabOfAction(getBundleValueInt("action_intent", 0)));

        // 启动页或登录页确认了版本更新, 带着下载地址进来
        versionUpdateUtils = new VersionUpdateUtils(this);
        // Both extras are needed: the flag alone does not start a download unless
        // CommonUtil.isEmpty also accepts the URL.
        boolean isDownloadNewVersion = getBundleValueBoolean("isDownloadNewVersion", false);
        String downUrl = getBundleValueString("downUrl");
        if (isDownloadNewVersion && !CommonUtil.isEmpty(downUrl, false)) {
            versionUpdateUtils.downloadApk(downUrl);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * action_intent沿用旧的五个tab编码(0首页 1消息 2发布 3订单 4我的), 本应用只有四个tab:
     * 4打开"我的", 其余都回到首页。
     */
    private int getTabOfAction(int actionIntent) {
        // For example, action_intent 4 gives TAB_MINE (3). Values 1, 2, 3 and the absent default 0
        // all give TAB_HOME (0).
        return actionIntent == 4 ? TAB_MINE : TAB_HOME;
    }

    @SuppressWarnings("unchecked")
    private void showTab(int position) {
        // The unchecked cast holds only because TAB_FRAGMENTS lists Fragment classes. position
        // must be 0 to 3, or the array lookup throws.
        fragmentCustomManager.showFragment(R.id.main_fragment_container,
                (Class<? extends Fragment>) TAB_FRAGMENTS[position]);
        // Moves the bar's highlight to the same index, so callers never call clickChangeView
        // themselves.
        mMainBottomView.clickChangeView(position);
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own views first. Ids not listed below fall to default and
        // do nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutMain:
                showTab(TAB_HOME);
                break;
            case R.id.layoutInformation:
                showTab(TAB_INFORMATION);
                break;
            case R.id.layoutResource:
                showTab(TAB_RESOURCE);
                break;
            case R.id.layoutMine:
                showTab(TAB_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * "我的"页面上传头像要用到本Activity(选图结果回到这里), 在它创建视图之前交给它。
     */
    @Override
    public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        // Runs for each fragment attached to the activity's own manager. Only MyselfFragment is
        // picked out; the other tabs pass through untouched.
        if (fragment instanceof MyselfFragment) {
            ((MyselfFragment) fragment).setMainActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "我的"页面选择的头像: PictureSelector是在本Activity上启动的
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Reads the chosen media from the result Intent. For example, picking one image gives
            // a one-element list and so one File.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // Each pick is turned into a real file path before it is wrapped in a File,
                // keeping the order of the selection.
                String realPath = PhotoUtils.getSelectResourceRealPath(selectList.get(i));
                files.add(new File(realPath));
            }
            // Looks the tab up by its simple class name as tag. If that tab was never opened,
            // nothing is found and the picks are dropped, because instanceof is false for null.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyselfFragment.class.getSimpleName());
            if (fragment instanceof MyselfFragment) {
                ((MyselfFragment) fragment).uploadImgs(files);
            }
        }
        // Called for every result, not only picker ones, so the share library still receives
        // results for its own requests.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the manager no longer calls back into a
        // destroyed activity.
        getSupportFragmentManager().removeFragmentOnAttachListener(this);
        super.onDestroy();
    }
}
