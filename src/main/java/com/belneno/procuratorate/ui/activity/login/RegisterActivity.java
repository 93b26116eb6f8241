/*
 * Turns the shared login layout into a registration screen by hiding the forgot-password and
 * third-party login sections and showing the agreement hint. Taps on submit and on the timer
 * button pass the typed text to LoginPresenter, which calls back startCountdown or
 * showSuccessDialog. After a success, a tip dialog is shown and a runnable posted for 1500 ms
 * calls TimeOver. TimeOver hands the phone number back to the caller as the activity result and
 * finishes. onDestroy stops the timer, dismisses the dialog and removes the pending runnable.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.view.CustomEditText;
import com.tencent.common.view.TimerButton;
import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.ui.contract.LoginContract;
import com.belneno.procuratorate.ui.presenter.LoginPresenter;

/**
 * @描述 注册Activity
 */
public class RegisterActivity extends BaseMvpActivity<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView, SimpleDialogFragment.DialogTimeOverBack {

    @BindView(R.id.etPhone)
    CustomEditText mEtPhone;
    @BindView(R.id.etPassWord)
    CustomEditText mEtPassWord;
    @BindView(R.id.etVerificationCode)
    CustomEditText mEtVerificationCode;
    @BindView(R.id.timerButton)
    TimerButton mTimerButton;
    @BindView(R.id.layoutForgetPassword)
    RelativeLayout mLayoutForgetPassword;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.layoutThirdPartyLogin)
    ConstraintLayout mLayoutThirdPartyLogin;
    @BindView(R.id.hint_user_agreement_description)
    TextView mHintUserAgreementDescription;
    private QMUITipDialog mSuccessDialog;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, and the
     * runnable runs there.
     */
    private Handler handler = new Handler();
    /**
     * Kept in a field so that onDestroy can remove this exact instance from the handler queue.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            RegisterActivity.this.TimeOver();
        }
    };

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        closeSwipeBackLayout();
        mCustomToolbar.setToolbarDefault(getResources().getString(R.string.register));
        mLayoutForgetPassword.setVisibility(View.GONE);
        mLayoutThirdPartyLogin.setVisibility(View.GONE);
        mHintUserAgreementDescription.setVisibility(View.VISIBLE);
        mEtPassWord.setHint(getResources().getString(R.string.register_please_enter_sms_verification_code));
        mSubmit.setText(getResources().getString(R.string.register));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.hint_user_agreement_description, R.id.submit,R.id.timerButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_user_agreement_description:
                Bundle bundle = new Bundle();
                bundle.putInt("activityType", 15);
                bundle.putInt("type", 1);
                break;
            case R.id.submit:
                // Passes the raw text of the phone, password and verification-code fields, in that
                // order.
                mPresenter.clickRegister(mEtPhone.getText().toString(), mEtPassWord.getText().toString(), mEtVerificationCode.getText().toString());
                break;
            case R.id.timerButton:
                // Only the phone text is sent; the timer starts only when the presenter calls
                // startCountdown.
                mPresenter.clickVerificationCode(mEtPhone.getText().toString());
                break;
        }
    }

    @Override
    public void showSuccessDialog(String msg) {
        mSuccessDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(getResources().getString(R.string.register_successful))
                .create();
        mSuccessDialog.show();
        // Touching outside cannot close the dialog, so it stays up until the delayed runnable
        // finishes the activity.
        mSuccessDialog.setCanceledOnTouchOutside(false);
        // 1500 ms after the dialog appears, the runnable calls TimeOver.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void startCountdown() {
        mTimerButton.startTimer();
    }

    /**
     * Reached from the delayed runnable and also through the DialogTimeOverBack interface. The
     * phone number goes under "action_intent_object" so the calling screen can prefill it.
     */
    @Override
    public void TimeOver() {
        Intent data = new Intent();
        data.putExtra("action_intent_object", mEtPhone.getText().toString());
        setResult(MyConstants.RequestCode.RESULT_C0DE, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field can already be null if the bindings were cleared before this point.
        if (mTimerButton != null) {
            mTimerButton.clearTimer();
        }
        super.onDestroy();
        if (mSuccessDialog != null) {
            mSuccessDialog.dismiss();
            mSuccessDialog = null;
        }
        // Without this, a runnable still pending after a success would call setResult and finish
        // on a destroyed activity.
        handler.removeCallbacks(runnable);
    }
}
