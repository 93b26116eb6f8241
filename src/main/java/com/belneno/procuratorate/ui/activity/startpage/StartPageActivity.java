/*
 * Runs the splash flow. Once the permissions in AndPermissionUtils.versionUpdatePermissions are
 * held (checked in initView, or granted later through onGranted), startLogic starts location and
 * either shows the privacy dialog or asks the presenter for version info. The presenter answers
 * through getVersionInfoResult, which saves the download address and picks between the update
 * dialog and toNextPage. toNextPage routes to login or to the main screen and finishes this
 * activity. Location fixes reach MyLocationListener at any time and are written to shared
 * preferences as JSON. initView uses andPermissionUtils and locationClient, so setContentView,
 * which builds them, must run first.
 */
package com.belneno.procuratorate.ui.activity.startpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.utils.permission.AndPermissionUtils;
import com.tencent.gallery.views.BannerViewPager;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.LocationBean;
import com.belneno.procuratorate.bean.VersionBean;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.CommonAgreementActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.contract.StartPageContract;
import com.belneno.procuratorate.ui.presenter.StartPagePresenter;
import com.belneno.procuratorate.ui.widget.dialog.PersonalPrivacyDialog;
import com.belneno.procuratorate.ui.widget.dialog.VersionUpdateDialog;
import com.belneno.procuratorate.utils.NewVersionUpdateUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.VersionUpdateUtils;

import java.util.List;

public class StartPageActivity extends BaseMvpActivity<StartPageContract.StartPageView,StartPagePresenter>
        implements StartPageContract.StartPageView, AndPermissionUtils.AddPermissionCallback {
    @BindView(R.id.layoutStartPage)
    RelativeLayout mLayoutStartPage;//启动页自定义视图
    @BindView(R.id.advertisingBanner)
    BannerViewPager mAdvertisingBanner;//广告视图
    @BindView(R.id.tvCountDown)
    TextView mTvCountDown;//点击跳过控件
    @BindView(R.id.layoutAdvertising)
    RelativeLayout mLayoutAdvertising;//控制广告页,一开始隐藏显示这个
    /**
     * The same presenter returned from createPresenter, kept so getNewstVersion can call it
     * directly.
     */
    private StartPagePresenter startPagePresenter;//中介者

    private AndPermissionUtils andPermissionUtils;//第一次安装后获取权限

    private VersionUpdateUtils versionUpdateUtils;//版本更新工具类
    /**
     * Held in a field so the dialog's own listener callbacks can dismiss it.
     */
    private VersionUpdateDialog updateDialog;//版本更新对话框
    /**
     * Result of the last version query; null when the response or its result was null.
     */
    private VersionBean.DataBean versionInfoBean;


    private LocationClient locationClient;
    private MyLocationListener listener = new MyLocationListener();
    /**
     * Created on the first fix and overwritten by each later one, so preferences hold only the
     * latest fix.
     */
    private LocationBean bean;

    @Override
    protected StartPagePresenter createPresenter() {
        // 全屏设置
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only takes effect before content is added, so this relies on
        // createPresenter running before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startPagePresenter =new StartPagePresenter(this);

        return startPagePresenter;
    }


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_page);
        //设置Activity不能被滑动删除掉
        closeSwipeBackLayout();
        // The activity is both context and callback, so permission results arrive in onGranted or
        // onDenied.
        andPermissionUtils = new AndPermissionUtils(this, this);
        versionUpdateUtils = new VersionUpdateUtils(this);
        initBaiduLocation();
    }

    //初始化百度定位
    private void initBaiduLocation() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // The address is requested because the listener reads address, city and street fields; the
        // POI list is not needed.
        option.setIsNeedLocationPoiList(false);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // Registering does not start positioning; startLogic calls start only after permissions
        // are held.
        locationClient.registerLocationListener(listener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mCustomToolbar.setVisibility(View.GONE);
        if ( andPermissionUtils.hasPermissions(AndPermissionUtils.versionUpdatePermissions)) {
            startLogic();
        } else {
            // The answer comes back through onGranted (which runs startLogic) or onDenied (which
            // exits).
            andPermissionUtils.requestPermission(AndPermissionUtils.versionUpdatePermissions);
        }
    }


    //已获得权限后调用
    private void startLogic() {
        // Positioning starts while the privacy dialog may still be pending, and fixes are saved
        // whatever the user answers.
        locationClient.start();
        // The agreement is stored, so the dialog appears only until the user agrees once; after
        // that the version check runs directly.
        if (!SharedPreferenceUtils.getInstance().isAgreePersonalPrivacy()) {
            showPersonalPrivacyDialog();
        } else {
            getNewstVersion();
        }
    }

    @Override
    public void onComeback() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending post of runnable so it cannot call toNextPage after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        // Positioning started in startLogic ends with the splash, and the listener lets go of it.
        locationClient.unRegisterLocationListener(listener);
        locationClient.stop();
    }

    private void showPersonalPrivacyDialog() {
        PersonalPrivacyDialog dialog = new PersonalPrivacyDialog();
        // Not cancelable, so back cannot close it; the user must agree (version check) or decline
        // (activity finishes).
        dialog.setCancelable(false);
        dialog.showDialog(getSupportFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.personal_privacy_dialog_agree_btn:
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        // Saved before the version check, so the next launch skips the dialog even
                        // if this one ends early.
                        SharedPreferenceUtils.getInstance().setIsAgreePersonalPrivacy(true);
                        getNewstVersion();
                        break;
                    case R.id.personal_privacy_dialog_no_agree_btn:
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        finish();
                        break;
                    case R.id.personal_privacy_policy_agreement_text:
                        // The agreement links open a page chosen by pageType while the dialog
                        // stays up behind it.
                        Bundle bundle = new Bundle();
                        bundle.putInt("pageType", MyConstants.AgreementType.PRIVATE_AGREEMENT_PAGE_TYPE);
                        showActivity(CommonAgreementActivity.class, bundle);
                        break;
                    case R.id.service_agreement_text:
                        Bundle bundle_ = new Bundle();
                        bundle_.putInt("pageType", MyConstants.AgreementType.SERVICE_AGREEMENT_PAGE_TYPE);
                        showActivity(CommonAgreementActivity.class, bundle_);
                        break;
                }
            }
        });
    }

    private void getNewstVersion() {
      // The answer arrives asynchronously in getVersionInfoResult.
      startPagePresenter.getVersionInfo("1");
    }

    /**
     * 检查进入主页面之前，是否弹对话框
     * @param updateBean
     */
    private void checkIsShowVersionDialog(VersionBean.DataBean updateBean) {
        // With a null bean isNeedVersionUpdate returns false, so a failed or empty response still
        // leads on to the next page.
        if (!isNeedVersionUpdate(updateBean)) {
          //不需要直接去main页面
            toNextPage(false, "");
        } else {//需要就去弹窗后跳转
           showVersionUpdateDialog(updateBean);
        }
    }

    private void toNextPage(boolean isDownloadNewVersion, String downUrl) {
        // Both branches pass the same download flag and URL on; e.g. confirming with a URL sends
        // isDownloadNewVersion=true and that downUrl to whichever screen opens.
        if(!SharedPreferenceUtils.getInstance().isLogin()){
            //未登录去登录
            Bundle bundle =new Bundle();
            // LoginActivity receives the source class name and an action string under fromClass
            // and action_intent, as well as the download extras.
            bundle.putString("fromClass",StartPageActivity.class.getSimpleName());
            bundle.putBoolean("isDownloadNewVersion",isDownloadNewVersion);
            bundle.putString("downUrl",downUrl);
            bundle.putString("action_intent", "action_jump_start_page");
            showActivity(LoginActivity.class, bundle);
        }else{
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isDownloadNewVersion", isDownloadNewVersion);
            intent.putExtra("downUrl", downUrl);
            startActivity(intent);
        }
        // Finishing in both branches keeps the splash out of the back stack.
        finish();
    }

    /**
     * 检测是否需要版本升级
     *
     * @param updateBean 版本号对象
     */
    public boolean isNeedVersionUpdate(VersionBean.DataBean updateBean) {
        //获取当前AppVersion
        String currentNoticeVersion = CommonUtil.getVersionName(this);
        // A null bean, or an empty local or server version, means no update. The user goes
        // straight on. The dotted parts are compared as NewVersionUpdateUtils compares them.
        return updateBean != null && NewVersionUpdateUtils.isNewerVersion(currentNoticeVersion, updateBean.getAppVersion());
    }

    /***
     * 显示版本更新对话框
     */
    private void showVersionUpdateDialog(VersionBean.DataBean versionInfoBean) {
        // A new dialog is built on each call; the field lets the callbacks below dismiss this
        // instance.
        updateDialog = new VersionUpdateDialog();
        updateDialog.setCancelable(false);
        updateDialog.showDialog(getSupportFragmentManager(), versionInfoBean, new VersionUpdateDialog.VersionUpdateListener() {
            @Override
            public void onCancelListen() {
                if (null != updateDialog) {
                    updateDialog.dismiss();
                }
                //点取消直接进入主页面，不进行下载
                toNextPage(false, "");
            }

            @Override
            public void onConfirmListen() {
                if (null != updateDialog) {
                    updateDialog.dismiss();
                }

                // An empty download URL gives a toast and continues without download, e.g. confirm
                // with "" leads to toNextPage(false, "").
                if (CommonUtil.isEmpty(versionInfoBean.getAppDownUrl(), false)) {
                    ToastUtils.shortToast(getResources().getString(R.string.down_fail));
                    toNextPage(false, "");
                } else {
                    toNextPage(true, versionInfoBean.getAppDownUrl());
                }
            }
        });
    }

    @OnClick({ R.id.tvCountDown})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tvCountDown:
                // Tapping the countdown text opens MainActivity with no extras and closes the
                // splash.
                showActivity(MainActivity.class);
                finish();
                break;

        }
    }

    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Routes on as if no update were needed.
            toNextPage(false, "");
        }
    };

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // Same path initView takes when the permissions were already held.
        startLogic();
    }

    @Override
    public void getVersionInfoResult(VersionBean bean) {
        // A null response or result becomes null here, and checkIsShowVersionDialog then goes
        // straight on without a dialog.
        versionInfoBean = bean != null ? bean.getResult() : null;

        if(bean!=null && bean.getResult()!=null){
            // The download address is saved whenever a result exists, even when no update dialog
            // is shown.
            SharedPreferenceUtils.getInstance().saveAppDownloadAddress(bean.getResult().getAppDownUrl());
        }
        checkIsShowVersionDialog(versionInfoBean);
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {
        ToastUtils.shortToast("权限被拒绝，即将退出APP");
        // Finishes after one second, so the toast is visible before the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    /**
     * Receives fixes from locationClient for as long as it stays registered, i.e. until onDestroy.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any exception while reading or saving is swallowed, and that fix is then not stored.
            try {
                //1.详细地址信息
                String address = location.getAddrStr();
                //2.国家
                String country = location.getCountry();
                //3.省份
                String province = location.getProvince();
                //4.城市
                String city = location.getCity();

                String district = location.getDistrict();
                //5.街道
                String street = location.getStreet();
                //6.经度
                double Longitude = location.getLongitude();
                //7.纬度
                double Latitude = location.getLatitude();

                if (bean == null) {
                    bean = new LocationBean();
                }
                bean.setAddr(address);
                bean.setCity(city);
                bean.setCountry(country);
                bean.setProvince(province);
                bean.setDistrict(district);
                bean.setStreet(street);
                // Coordinates become strings by concatenation, e.g. 39.9 is stored as "39.9".
                bean.setLatitude(Latitude + "");
                bean.setLongitude(Longitude + "");

                // Each fix replaces the previous saved JSON, so only the most recent location is
                // kept.
                SharedPreferenceUtils.getInstance().saveLocationDatas(JSON.toJSONString(bean));
            } catch (Exception e) {

            }
        }
    }


}
