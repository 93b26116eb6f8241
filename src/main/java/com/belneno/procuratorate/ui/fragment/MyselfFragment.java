/*
 * Shows the user's own page: avatar, name, login prompt and buttons to other screens, chosen by
 * login state and account type. onResume either asks the presenter for fresh user info, which
 * comes back through getUserInfoBean, or redraws straight from the stored preferences. Tapping the
 * avatar picks a photo through UploadPictureUtils; the uploaded URLs reach onPictureUrl, go to the
 * presenter, and updateUserInfoResult saves the new avatar into the stored user info and redraws.
 * The live-stream button requests audio, camera and storage permissions and, once they are
 * granted, initialises an RTMP SDK before opening the live activity.
 */
package com.belneno.procuratorate.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.migu.rtmp.MGRtmpConsumer;
import com.migu.rtmp.MGRtmpSDK;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.StringUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.utils.permission.AndPermissionUtils;
import com.umeng.analytics.MobclickAgent;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpFragment;
import com.belneno.procuratorate.ui.activity.CommonQRShowActivity;
import com.belneno.procuratorate.ui.activity.HistoryActivity;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.living.OpenLivingActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.activity.my.FeedbackActivity;
import com.belneno.procuratorate.ui.activity.my.SettingActivity;
import com.belneno.procuratorate.ui.activity.my.SystemMessageActivity;
import com.belneno.procuratorate.ui.contract.MyselfContact;
import com.belneno.procuratorate.ui.presenter.MyselfPresenter;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.utils.GlideUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.upload.UploadPictureUtils;

import java.io.File;
import java.util.List;

public class MyselfFragment extends BaseMvpFragment<MyselfContact.MyselfView, MyselfPresenter> implements MyselfContact.MyselfView, UploadPictureUtils.PictureUrlCallback, AndPermissionUtils.AddPermissionCallback {

    @Override
    protected MyselfPresenter createPresenter() {
        return new MyselfPresenter(mContext);
    }

    private ConfirmDialog confirmDialog;

    @BindView(R.id.fragment_mine_user_head)
    ImageView userHead;
    @BindView(R.id.fragment_mine_user_default_head)
    ImageView defaultHeader;
    @BindView(R.id.fragment_mine_user_name)
    AppCompatTextView userName;//登陆管理员名称
    @BindView(R.id.fragment_mine_open_living_btn)
    LinearLayout openLivingBtn;
    @BindView(R.id.fragment_main_login_btn_group)
    LinearLayout loginBtnGroup;
    @BindView(R.id.fragment_main_login_hint)
    AppCompatTextView loginHint;
    /**
     * Set from preferences at the start of every initUIData run.
     */
    private UserInfoResultBean.UserInfoBean userInfoBean;

    private UploadPictureUtils uploadPictureUtils;//头像
    /**
     * initView hands the uploader the value held here at that moment, so a setMainActivity call
     * made later does not reach the uploader.
     */
    private MainActivity mainActivity;
    private AndPermissionUtils andPermissionUtils;//权限管理工具类
    /**
     * Requested together by the live-stream button; the result arrives in onGranted or onDenied.
     */
    private String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fragment_main_myself;
    }

    @Override
    protected void initView(View view) {
        // Logs an analytics event each time the view is initialised.
        MobclickAgent.onEvent(mContext, "42");
        andPermissionUtils = new AndPermissionUtils(getActivity(), this);
        // This fragment is passed for both remaining arguments, as the picture URL callback among
        // them.
        uploadPictureUtils = new UploadPictureUtils(mainActivity, this, this);
    }

    @Override
    public void initData() {
        initUIData();
    }

    /**
     * 初始化用户信息
     */
    private void initUIData() {
        // Reads the stored user info on every call, so the screen always reflects what preferences
        // hold.
        userInfoBean = SharedPreferenceUtils.getInstance().getUserInfo();
        // Logged-out users and logged-in users with no stored info both get the prompt layout.
        if (!SharedPreferenceUtils.getInstance().isLogin() || userInfoBean == null) {
            //未登录 or 无数据
            noLoginOrNoDataUI();
            return;
        }
        // Account type 1 uses the admin image and real name and shows the live button; any other
        // type uses the user image and nickname and hides it.
        if (SharedPreferenceUtils.getInstance().getAccountType() == 1) {//管理员
            GlideUtils.loadCirclePicture(mContext, userInfoBean.getAdminHeadImage(), userHead);
            userName.setText(userInfoBean.getAdminRealName());
            openLivingBtn.setVisibility(View.VISIBLE);
        } else {
            //普通用户
            GlideUtils.loadCirclePicture(mContext, userInfoBean.getUserHeadImage(), userHead);
            userName.setText(userInfoBean.getUserNickName());
            openLivingBtn.setVisibility(View.GONE);

        }
        // These steps undo the placeholder background, prompt and default head that
        // noLoginOrNoDataUI sets.
        userHead.setBackground(null);
        loginBtnGroup.setVisibility(View.GONE);
        loginHint.setVisibility(View.GONE);
        defaultHeader.setVisibility(View.GONE);

    }

    /**
     * 未登录 or 无数据
     */
    private void noLoginOrNoDataUI() {
        userHead.setBackgroundResource(R.drawable.bg_eb3031_circle);
        GlideUtils.loadCirclePicture(mContext, "", userHead);
        userName.setText(getResources().getString(R.string.login_account));
        // The login button group stays hidden in both states; only the hint line is shown here.
        loginBtnGroup.setVisibility(View.GONE);
        loginHint.setVisibility(View.VISIBLE);
        openLivingBtn.setVisibility(View.GONE);
        defaultHeader.setVisibility(View.VISIBLE);
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the redraw waits for the presenter's reply in getUserInfoBean; otherwise
        // the screen is redrawn at once from preferences.
        if (SharedPreferenceUtils.getInstance().isLogin()) {
            mPresenter.postGetUserInfo();
        } else {
            initUIData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Every view listed here routes to onViewClicked; the switch matches on R.id constants, so a
     * listed view with no case does nothing after the login check.
     */
    @OnClick({2131296601, 2131296603, 2131296604, 2131296596, 2131296595, 2131296594, 2131296600, 2131296597,
            2131296592, 2131296598, 2131296593, 2131296590})
    public void onViewClicked(View view) {
        if (StringUtils.isFastClick()) {
            return;
        }
        // While logged out, any tap on these views opens login with action_intent
        // "action_jump_mine" instead of its own action.
        if (!SharedPreferenceUtils.getInstance().isLogin()) {//未登录
            Bundle bundle = new Bundle();
            bundle.putString("action_intent", "action_jump_mine");
            showActivity(LoginActivity.class, bundle);
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_mine_user_head:
                uploadPictureUtils.choicePhoto(getActivity(), true, 1);
                break;
            case R.id.fragment_mine_system_message_btn:
                showActivity(SystemMessageActivity.class);
                break;

            case R.id.fragment_mine_system_setting_btn:
                showActivity(SettingActivity.class);
                break;
            case R.id.fragment_mine_open_living_btn:
                //权限
                andPermissionUtils.requestPermission(permissions);
                break;
            case R.id.fragment_mine_user_feedback_btn:
                showActivity(FeedbackActivity.class);
                break;
            case R.id.fragment_mine_look_history_btn:
                showActivity(HistoryActivity.class);
                break;
            case R.id.fragment_mine_download_qrcode_btn:
                //下载检查二维码
                Bundle downloadQRCodeBundle = new Bundle();
                // CommonQRShowActivity receives the title and the string to show under the keys
                // activityTitle and content.
                downloadQRCodeBundle.putString("activityTitle", getResources().getString(R.string.download_address));
                downloadQRCodeBundle.putString("content", "https://app-download.example/");
                showActivity(CommonQRShowActivity.class, downloadQRCodeBundle);
                break;
            case R.id.fragment_mine_net_look_live_btn:
                //二维码
                Bundle netLookBundle = new Bundle();
                netLookBundle.putString("activityTitle", getResources().getString(R.string.live_address));
                netLookBundle.putString("content", "http://203.0.113.10:4002/");
                showActivity(CommonQRShowActivity.class, netLookBundle);
                break;
        }
    }

    /**
     * 用户信息
     *
     * @param userInfoBean
     */
    @Override
    public void getUserInfoBean(UserInfoResultBean.UserInfoBean userInfoBean) {
        // The field is stored, but initUIData reads the user info from preferences again before
        // drawing.
        this.userInfoBean = userInfoBean;
        initUIData();
    }

    /**
     * 修改用户信息
     *
     * @param success
     * @param url
     */
    @Override
    public void updateUserInfoResult(boolean success, String url) {
        // Only a successful update changes anything; a failed one leaves the screen as it was.
        if (success) {
            UserInfoResultBean.UserInfoBean userInfoBean = SharedPreferenceUtils.getInstance().getUserInfo();
            if (userInfoBean != null) {
                // The URL goes into the admin or user image field by account type, the same split
                // initUIData uses when drawing.
                if (SharedPreferenceUtils.getInstance().getAccountType() == 1) {//管理员
                    userInfoBean.setAdminHeadImage(url);
                } else {
                    //普通用户
                    userInfoBean.setUserHeadImage(url);
                }
            }
            // Written back before redrawing because initUIData reads user info from preferences.
            SharedPreferenceUtils.getInstance().setUserInfo(userInfoBean);
            initUIData();
        }
    }

    /**
     * Hands the chosen files to the uploader, whose URLs come back through onPictureUrl.
     */
    public void uploadImgs(List<File> fileList) {
        Log.i("TAG", "=====================选图片==============" + fileList.toString());
        uploadPictureUtils.uploadFileForMore(fileList);
    }

    @Override
    public void onPictureUrl(List<String> list) {
        // Only the first URL is used; a null or empty list does nothing, and an empty first URL
        // shows the failure toast instead of updating.
        if (list != null && list.size() > 0) {
            String url = list.get(0);
            if (CommonUtil.isEmpty(url, false)) {
                ToastUtils.shortToast(getResources().getString(R.string.update_user_info_fail));
                return;
            }
            mPresenter.postUpdateUserInfo(url);
        }
    }

    /**
     * 权限申请成功
     *
     * @param permissions
     */
    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // Granted permissions lead to SDK initialisation; denial does nothing.
        initRtmpSDK();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {
    }

    @Override
    public void onGrantedPermission(@NonNull List<String> permissions) {
    }

    @Override
    public void onComeback() {

    }


    /**
     * Shows the loading view, initialises the SDK with the Application, and hides the loading view
     * when the callback returns a result code. A code of 0 opens OpenLivingActivity; any other
     * value shows a short failure toast.
     */
    private void initRtmpSDK() {
        showLoadingViewCallback();
        MGRtmpSDK.getInstance().init(getActivity().getApplication(), new MGRtmpConsumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                hideLoadingViewCallback();
                if (integer == 0) {
                    showActivity(OpenLivingActivity.class);
                } else {
                    Toast.makeText(getActivity(), "初始化SDK失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
