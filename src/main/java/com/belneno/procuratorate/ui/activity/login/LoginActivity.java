/*
 * Login screen offering verification-code login (the starting mode) or password login, a visitor
 * exit and two third-party login icons, all routed through LoginPresenter. Launch extras set the
 * presenter's after-login jump action, record the calling screen, and can start an APK download
 * right away. The presenter reports back through startCountdown and showSuccessDialog; the success
 * tip stays up for 1500 ms, then TimeOver posts a web-page refresh event, runs the jump action
 * with the original extras and closes. Results from registration or phone binding come back
 * through onActivityResult.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.view.CustomEditText;
import com.tencent.common.view.TimerButton;
import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.umeng.socialize.UMShareAPI;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.startpage.StartPageActivity;
import com.belneno.procuratorate.ui.contract.LoginContract;
import com.belneno.procuratorate.ui.presenter.LoginPresenter;
import com.belneno.procuratorate.utils.VersionUpdateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.LoginView, LoginPresenter>
		implements LoginContract.LoginView, SimpleDialogFragment.DialogTimeOverBack {

	/**
	 * False means verification-code login, which matches the rows initView makes visible; the
	 * tvRegister link flips it.
	 */
	private boolean isPasswordLogin;
	@BindView(R.id.etPhone)
	CustomEditText mEtPhone;
	@BindView(R.id.etPassWord)
	CustomEditText mEtPassWord;
	@BindView(R.id.layoutVerificationCode)
	RelativeLayout mLayoutVerificationCode;
	@BindView(R.id.submit)
	TextView mSubmit;
	@BindView(R.id.timerButton)
	TimerButton timerButton;
	@BindView(R.id.etVerificationCode)
	CustomEditText verificationCode;
	@BindView(R.id.tvRegister)
	TextView registerBtn;
	@BindView(R.id.use_visitors_login_btn)
	TextView useVisitorsLoginBtn;
	@BindView(R.id.layoutPassword)
	RelativeLayout passwordContainer;

	/**
	 * Posts the delayed TimeOver after a successful login; onDestroy removes the pending post.
	 */
	private Handler handler = new Handler();
	private QMUITipDialog mSuccessDialog;
	private String fromClass; //从哪一个Activity跳转过来
	private VersionUpdateUtils versionUpdateUtils;
	/**
	 * The download flag and URL come from the launch extras and are acted on in initView.
	 */
	private boolean isDownloadNewVersion;
	private String newVersionDownUrl;
	/**
	 * All launch extras, passed on to the jump action in TimeOver.
	 */
	private Bundle paramBundle;

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);

		// Here "action_intent" holds the jump action string, whereas the bind screen reads the
		// same key as a boolean mode flag.
		mPresenter.getLoginUtils().setJumpActivityAction(getBundleValueString("action_intent"));
		paramBundle = getIntent().getExtras();
	}

	@Override
	public void initView() {
		/**
		 * 关闭Activity滑动返回页面
		 */
		closeSwipeBackLayout();
		versionUpdateUtils = new VersionUpdateUtils(this);
		fromClass = getBundleValueString("fromClass");
		isDownloadNewVersion = getBundleValueBoolean("isDownloadNewVersion", false);
		newVersionDownUrl = getBundleValueString("downUrl");
		mCustomToolbar.setVisibility(View.GONE); // 隐藏标题栏
		mLayoutVerificationCode.setVisibility(View.VISIBLE); // 验证码
		passwordContainer.setVisibility(View.GONE);  // 密码
		useVisitorsLoginBtn.setVisibility(View.VISIBLE); // 游客登录按钮
		// The download starts only when the flag is set and a non-empty URL was passed; the flag
		// is cleared first.
		if (isDownloadNewVersion && !CommonUtil.isEmpty(newVersionDownUrl, false)) {
			isDownloadNewVersion = false;
			versionUpdateUtils.downloadApk(newVersionDownUrl);
		}
	}

	@Override
	public void initData() {

	}

	@OnClick({R.id.use_visitors_login_btn, R.id.ivQQ, R.id.ivWechat, R.id.tvRegister,
			R.id.timerButton, R.id.submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.use_visitors_login_btn: //游客使用按钮
				// MainActivity opens only when fromClass names StartPageActivity; from any other
				// caller this screen just finishes.
				if (!CommonUtil.isEmpty(fromClass, false) && StartPageActivity.class.getSimpleName().equals(fromClass)) {
					showActivity(MainActivity.class);
				}
				finish();
				break;
			case R.id.tvRegister:
				// Each tap flips between the two modes, swapping which input row shows and the
				// link text; for example, from code mode a tap shows the password row and sets the
				// text to register_account.
				if (!isPasswordLogin) { // 切换密码登录
					isPasswordLogin = true;
					passwordContainer.setVisibility(View.VISIBLE);
					mLayoutVerificationCode.setVisibility(View.GONE);
					registerBtn.setText(getResources().getString(R.string.register_account));
				} else { // 切换验证码登录
					isPasswordLogin = false;
					passwordContainer.setVisibility(View.GONE);
					mLayoutVerificationCode.setVisibility(View.VISIBLE);
					registerBtn.setText(getResources().getString(R.string.has_account_login));
				}
				break;
			case R.id.timerButton:
				//倒计时        发送验证码
				mPresenter.clickVerificationCode(mEtPhone.getText().toString());
				break;
			case R.id.submit:
				if (isPasswordLogin) { //密码登录
					// The third argument tells the presenter what the second one holds: 1 for a
					// password, 2 for a verification code.
					mPresenter.clickLogin(mEtPhone.getText().toString(), mEtPassWord.getText().toString(), 1);
				} else { //验证码登录
					mPresenter.clickLogin(mEtPhone.getText().toString(), verificationCode.getText().toString(), 2);
				}
				break;
			case R.id.ivQQ:
				mPresenter.clickThirdPartyQQ();
				break;
			case R.id.ivWechat:
				mPresenter.clickThirdPartyWeChat();
				break;
			default:
				break;
		}
	}

	@Override
	public void showSuccessDialog(String message) {
		// Shows a fixed success tip that touching outside does not dismiss, then schedules
		// TimeOver through the handler after 1500 ms.
		mSuccessDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(getResources().getString(R.string.login_successful)).create();
		mSuccessDialog.show();
		mSuccessDialog.setCanceledOnTouchOutside(false);
		handler.postDelayed(runnable, 1500);
	}

	@Override
	public void startCountdown() {
		timerButton.startTimer();
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			TimeOver();
		}
	};

	@Override
	public void TimeOver() {
		Log.e("thisLogin", "TimeOver");
		// Subscribers to REFRESH_WEB_PAGE get the event before the jump action runs and this
		// screen finishes.
		EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.REFRESH_WEB_PAGE, "REFRESH_WEB_PAGE", "", null));
		mPresenter.getLoginUtils().jumpOtherActivity(paramBundle);
		finish();
	}

	/**
	 * 跳转到下一个页面
	 *
	 * @param activityClass
	 * @param actionIntent
	 */
	private void jumpOtherActivity(Class<?> activityClass, int actionIntent) {
		Intent intent = new Intent(this, activityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("action_intent", actionIntent);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share SDK is given every result, including those from third-party login, so it is
		// called before the result-code filter below.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Any other result code, a cancel included, leaves the screen unchanged.
		if (resultCode != MyConstants.RequestCode.RESULT_C0DE) {
			return;
		}
		switch (requestCode) {
			case MyConstants.RequestCode.REQUEST_REGISTER_C0DE:
				//传值过来的手机号自动回填
				mEtPhone.setText(data.getStringExtra("action_intent_object"));
				break;
			case MyConstants.RequestCode.REQUEST_BIND_PHONE_NUMBER_C0DE:
				Log.e("thisLogin", "onActivityResult");
				// A successful phone binding ends the login flow, so this screen closes as well.
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected LoginPresenter createPresenter() {
		return new LoginPresenter(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tip is dismissed so its window is not left attached to a destroyed activity.
		if (null != mSuccessDialog) {
			mSuccessDialog.dismiss();
			mSuccessDialog = null;
		}
		// Removing the runnable stops a pending TimeOver from running the jump action after
		// destroy.
		handler.removeCallbacks(runnable);
	}
}
