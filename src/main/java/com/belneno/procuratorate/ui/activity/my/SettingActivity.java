/*
 * Settings screen showing the account name, the push switch, the cache size, the app version and
 * sign-out. initView creates ModuleSetting and NewVersionUpdateUtils with this activity as their
 * callback and starts a silent version check. initData fills the rows from stored user info and
 * preferences. Clicks go to presenter sign-out, the push toggle, a manual version check, the about
 * page or cache clearing. The cleanCache and getViersion callbacks then update the matching rows.
 * The push switch's colors follow its checked state, while the click handler flips the stored push
 * preference.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jpush.TagAliasOperatorHelper;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.APKVersionCodeUtils;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.StringUtils;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.VersionBean;
import com.belneno.procuratorate.ui.activity.common.CommonAgreementActivity;
import com.belneno.procuratorate.ui.contract.SettingContract;
import com.belneno.procuratorate.ui.presenter.SettingPresenter;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.ui.widget.switch_button.SwitchButton;
import com.belneno.procuratorate.utils.DataCleanMeneger;
import com.belneno.procuratorate.utils.ModuleSetting;
import com.belneno.procuratorate.utils.NewVersionUpdateUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

/**
 * @描述 设置
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.SettingView, SettingPresenter> implements SettingContract.SettingView, ModuleSetting.ModuleSettingCallback, NewVersionUpdateUtils.NewVersionUpdateUtilsCallback {

    @BindView(R.id.activity_setting_account_name)
    AppCompatTextView accountName;
    /**
     * Both helpers report back through this activity's callback methods rather than returning
     * results.
     */
    private ModuleSetting moduleSetting;
    private NewVersionUpdateUtils newVersionUpdateUtils;
    @BindView(R.id.tvForwardNews)
    SwitchButton mTvForwardNews;
    @BindView(R.id.tvCleanUpTheCache)
    TextView mTvCleanUpTheCache;
    @BindView(R.id.tvNewVersionUpdate)
    TextView mTvNewVersionUpdate;
    @BindView(R.id.tvSignOut)
    TextView mTvSignOut;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        mCustomToolbar.setToolbarDefault(getResources().getString(R.string.setting));
        moduleSetting = new ModuleSetting(this, this);
        newVersionUpdateUtils = new NewVersionUpdateUtils(this, this);
        // The false flag comes back as click in getViersion and marks this as the automatic check
        // made on opening.
        newVersionUpdateUtils.getVersion(this, false);
    }

    @Override
    public void initData() {
        UserInfoResultBean.UserInfoBean userInfo = SharedPreferenceUtils.getInstance().getUserInfo();
        int accountType = SharedPreferenceUtils.getInstance().getAccountType();
        if (userInfo != null) {
            // Account type 1 shows the admin's real name; any other type shows the nickname, or an
            // empty string when CommonUtil.isEmpty reports it empty.
            if (accountType == 1) {
                accountName.setText(userInfo.getAdminRealName());
            } else {
                accountName.setText(CommonUtil.isEmpty(userInfo.getUserNickName(), false) ? "" : userInfo.getUserNickName());
            }
        }
        initPushSet();

        // Sign-out is shown only while a login is stored.
        if (SharedPreferenceUtils.getInstance().isLogin()) {
            mTvSignOut.setVisibility(View.VISIBLE);
        } else {
            mTvSignOut.setVisibility(View.GONE);
        }

        // The cache label is a fixed prefix followed by the size string from DataCleanMeneger.
        mTvCleanUpTheCache.setText(new StringBuffer().append("已使用").append(DataCleanMeneger.getTotalCacheSize(this)).toString());

        // Shows the installed version name as the latest; getViersion replaces the text when a
        // click-triggered check returns.
        mTvNewVersionUpdate.setText(new StringBuffer().append("已经是最新版本V").append(APKVersionCodeUtils.getVerName(mContext)).toString());
    }

    private void initPushSet() {
        // The colors are set from the stored flag here, because the listener is attached only
        // after setChecked and so does not run for the initial state.
        if (mSharedPreferenceUtils.isOpenPush()) {
            mTvForwardNews.setBackColorRes(R.color.color_F42850);
            mTvForwardNews.setBackgroundResource(R.drawable.shadow_switch_red_r13_s5_a031);
        } else {
            mTvForwardNews.setBackColorRes(R.color.color_E8E8E8);
            mTvForwardNews.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
        }

        mTvForwardNews.setChecked(mSharedPreferenceUtils.isOpenPush());
        // This listener only restyles the switch; the stored flag and the push SDK are changed in
        // onViewClicked through changeReceivePushState.
        mTvForwardNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvForwardNews.setBackColorRes(R.color.color_F42850);
                    mTvForwardNews.setBackgroundResource(R.drawable.shadow_switch_red_r13_s5_a031);
                } else {
                    mTvForwardNews.setBackColorRes(R.color.color_E8E8E8);
                    mTvForwardNews.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
                }
            }
        });
    }

    @OnClick({R.id.tvSignOut, R.id.tvForwardNews, R.id.layoutNewVersionUpdate, R.id.tvNewVersionUpdate, R.id.tvAboutUs, R.id.layoutCleanUpTheCache, R.id.tvCleanUpTheCache})
    public void onViewClicked(View view) {
        // Taps inside the fast-click window are dropped for every view handled here but the push
        // switch, which flips on every tap and so must change the stored setting every time.
        if (view.getId() != R.id.tvForwardNews && StringUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvSignOut:
                mPresenter.loginOut();
                break;
            case R.id.tvForwardNews:
                changeReceivePushState();
                break;
            case R.id.layoutNewVersionUpdate:
            case R.id.tvNewVersionUpdate:
                // True marks the check as started by the user, which getViersion uses to show the
                // new version.
                newVersionUpdateUtils.getVersion(this, true);
                break;
            case R.id.tvAboutUs:
                Bundle bundle = new Bundle();
                // The page type tells CommonAgreementActivity to show the about-us content.
                bundle.putInt("pageType", MyConstants.AgreementType.ABOUT_US_PAGE_TYPE);
                showActivity(CommonAgreementActivity.class, bundle);
                break;
            case R.id.layoutCleanUpTheCache:
            case R.id.tvCleanUpTheCache:
                moduleSetting.clearCache();
                break;
        }
    }

    /**
     * 修改消息接收状态
     */
    private void changeReceivePushState() {
        // Reads the stored flag, stops or resumes push accordingly, then stores the opposite
        // value, so the SDK state and the preference flip together.
        if (mSharedPreferenceUtils.isOpenPush()) {
            TagAliasOperatorHelper.getInstance().stopPush(mContext);
            mSharedPreferenceUtils.setOpenPush(false);
        } else {
            TagAliasOperatorHelper.getInstance().resumePush(mContext);
            mSharedPreferenceUtils.setOpenPush(true);
        }
    }

    @Override
    public void cleanCache() {
        // The label is reset to a fixed "0M" rather than measured again.
        mTvCleanUpTheCache.setText("0M");
    }

    /**
     * Cleared to null by dismissDialog, so repeat dismiss calls do nothing.
     */
    private ConfirmDialog dialDialog;

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this activity adds only the dialogCancel case.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.dialogCancel) {
            dismissDialog();
        }
    }

    public void dismissDialog() {
        if (dialDialog != null) {
            dialDialog.dismiss();
            dialDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so any dialog still showing is dismissed as the activity
        // goes away.
        dismissDialog();
    }

    @Override
    public void getViersion(VersionBean.DataBean dataBean, boolean click) {
        // An automatic check makes the version row unclickable and keeps the "latest" text. A
        // click-triggered check keeps it clickable and shows the returned version number.
        if (!click) {
            mTvNewVersionUpdate.setClickable(false);
        } else {
            mTvNewVersionUpdate.setClickable(true);
            mTvNewVersionUpdate.setText(new StringBuffer().append("发现新版本V").append(dataBean.getAppVersion()));
        }
    }

    @Override
    public void updateCancel() {

    }
}
