/*
 * Screen that either collects a phone number and verification code for password recovery or binds
 * a phone number to an account that signed in through a third party, reusing the login layout with
 * the password, forgot-password, third-party and register parts hidden. The mode flag is read from
 * the launch extras before any view setup, and it then picks the button label and what submit
 * does. Code requests and binding go through LoginPresenter, which calls back startCountdown and
 * showSuccessDialog. When the success dialog reports its time is over, TimeOver runs the
 * presenter's stored jump action, returns RESULT_C0DE and closes.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.PhoneUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.view.CustomEditText;
import com.tencent.common.view.TimerButton;
import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.ThirdPartyBean;
import com.belneno.procuratorate.ui.contract.LoginContract;
import com.belneno.procuratorate.ui.presenter.LoginPresenter;
import com.belneno.procuratorate.ui.widget.dialog.SuccessDialog;

public class BindPhoneNumberOrForgetPasswordActivity extends BaseMvpActivity<LoginContract.LoginView, LoginPresenter>
        implements LoginContract.LoginView, SimpleDialogFragment.DialogTimeOverBack {

    @BindView(R.id.etPhone)
    CustomEditText mEtPhone;
    @BindView(R.id.layoutPassword)
    RelativeLayout mLayoutPassword;
    @BindView(R.id.etVerificationCode)
    CustomEditText mEtVerificationCode;
    @BindView(R.id.timerButton)
    TimerButton mTimerButton;
    @BindView(R.id.layoutVerificationCode)
    RelativeLayout mLayoutVerificationCode;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    @BindView(R.id.layoutForgetPassword)
    RelativeLayout mLayoutForgetPassword;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.ivQQ)
    ImageView mIvQQ;
    @BindView(R.id.ivWechat)
    ImageView mIvWechat;
    @BindView(R.id.layoutThirdPartyLogin)
    ConstraintLayout mLayoutThirdPartyLogin;
    @BindView(R.id.hint_user_agreement_description)
    TextView mHintUserAgreementDescription;
    /**
     * True selects password recovery and false selects phone binding; it stays true when the
     * launch extra is absent.
     */
    private boolean forgetPassword = true;
    /**
     * Kept so onDestroy can drop the dialog's queued handler messages; it stays null until a
     * binding succeeds.
     */
    private SuccessDialog mSuccessDialog;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);

        forgetPassword = getBundleValueBoolean("action_intent", true);// forgetPassword是真为验证忘记密码，false为绑定手机号
        // The third-party account data and the after-login jump action come from the launch intent
        // and are handed to the presenter, which the binding request and TimeOver rely on later;
        // on this screen the jump action travels under "action_content".
        mPresenter.setThirdPartyBean((ThirdPartyBean) getIntent().getSerializableExtra("action_intent_object"));
        mPresenter.getLoginUtils().setJumpActivityAction(getBundleValueString("action_content"));
    }

    @Override
    public void initView() {
        /**
         * 关闭Activity滑动返回页面
         */
        closeSwipeBackLayout();
        mCustomToolbar.setToolbarDefault(forgetPassword ? getResources().getString(R.string.retrieve_password) : getResources().getString(R.string.bind_phone_number));
        // The title is set but the toolbar itself is hidden, so the title only shows if its
        // visibility is restored.
        mCustomToolbar.setVisibility(View.GONE);
        mSubmit.setText(forgetPassword ? getResources().getString(R.string.next_step) : getResources().getString(R.string.binding));
        // Of the shared login layout, only the phone and verification-code rows stay visible.
        mLayoutPassword.setVisibility(View.GONE);
        mLayoutForgetPassword.setVisibility(View.GONE);
        mLayoutThirdPartyLogin.setVisibility(View.GONE);
        mTvRegister.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * Only the code button and submit are wired to this method by the generated view binding.
     */
    @OnClick({R.id.timerButton, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timerButton:
                if (forgetPassword) {
                    mPresenter.clickVerificationCode(mEtPhone.getText().toString());
                } else {
                    mPresenter.clickVerificationCode(mEtPhone.getText().toString());
                }
                break;
            case R.id.submit:
                // Recovery mode checks the input here, while binding mode passes the raw phone and
                // code straight to the presenter.
                if (forgetPassword) {
                    jumpResetPassword(mEtPhone.getText().toString(), mEtVerificationCode.getText().toString());
                } else {
                    mPresenter.clickBinding(mEtPhone.getText().toString(), mEtVerificationCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void jumpResetPassword(String phone, String verificationCode) {
        // An empty phone returns silently with no toast, unlike the format and code checks below.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.shortToast(getResources().getString(R.string.please_input_validate_code));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_intent_object", phone);
        bundle.putString("action_content", verificationCode);
    }

    @Override
    public void TimeOver() {
        // Called by the success dialog through DialogTimeOverBack, which showSuccessDialog
        // registers; a caller that checks for RESULT_C0DE, as LoginActivity does, can then close
        // as well.
        mPresenter.getLoginUtils().jumpOtherActivity();
        setResult(MyConstants.RequestCode.RESULT_C0DE);
        finish();
    }

    @Override
    public void showSuccessDialog(String message) {
        mSuccessDialog = new SuccessDialog();
        mSuccessDialog.setDialogTimeOverBack(this);
        // Not cancelable, so the screen closes only once the dialog calls TimeOver.
        mSuccessDialog.setCancelable(false);
        mSuccessDialog.showDialog(getSupportFragmentManager(), getResources().getString(R.string.binding_successful));
    }


    @Override
    public void startCountdown() {
        // View callback that starts the resend countdown on the code button.
        mTimerButton.startTimer();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy after the views were unbound; the timer is stopped first
        // so it does not tick on a destroyed view.
        if (null != mTimerButton) {
            mTimerButton.clearTimer();
        }
        super.onDestroy();
        if (null != mSuccessDialog) {
            // Dropping the dialog's queued messages keeps a pending time-over callback from
            // reaching TimeOver after this activity is gone.
            mSuccessDialog.getHandler().removeCallbacksAndMessages(null);
            mSuccessDialog = null;
        }
    }
}
