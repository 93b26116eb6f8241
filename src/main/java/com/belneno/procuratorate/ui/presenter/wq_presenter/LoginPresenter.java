/*
 * Validates phone login and registration input, then sends either one as the same request, told
 * apart by type (1 login, 2 register), and reacts to the server code. A 200 with a result shows a
 * success dialog and hands the result to LoginUtils. Code 1005 opens the phone-binding screen,
 * which needs a third-party bean set earlier through setThirdPartyBean, and any other code shows
 * the server message. Input is dropped silently on a fast repeat click or an empty field, while a
 * badly formed phone or password shows a toast.
 */
package com.belneno.procuratorate.ui.presenter.wq_presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.PhoneUtils;
import com.tencent.common.utils.StringUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.LoginResultBean;
import com.belneno.procuratorate.bean.ThirdPartyBean;
import com.belneno.procuratorate.ui.activity.login.BindPhoneNumberOrForgetPasswordActivity;
import com.belneno.procuratorate.ui.contract.wq_contract.LoginContract;
import com.belneno.procuratorate.utils.wq_utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.AbstractLoginPresenter {

    /**
     * Field initializers run after the superclass constructor returns, so this sees the context
     * that the base presenter stored in mContext.
     */
    private LoginUtils mLoginUtils = new LoginUtils(mContext);
    /**
     * Must be set by the caller before a 1005 response arrives; jumpBindActivity(false) refuses to
     * open the binding screen while it is null.
     */
    private ThirdPartyBean mThirdPartyBean;

    private String verificationCode;

    public LoginPresenter(AppCompatActivity context) {
        super(context);
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    @Override
    public void clickLogin(String phone, String password) {
        // Checks run in order and stop at the first failure, so only one toast appears; for
        // example, a bad phone hides any password error.
        if (StringUtils.isFastClick()) return;
        if (TextUtils.isEmpty(phone)) return;
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        if (TextUtils.isEmpty(password)) return;
        if (!PhoneUtils.isPassword(password)) {
            ToastUtils.shortToast(R.string.the_password_format_is_incorrect);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("telephone", phone);
        params.put("password", password);
        postLoginOrRegister(params, false);
    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     */
    @Override
    public void clickRegister(String phone, String password, String code) {
        if (StringUtils.isFastClick()) return;
        if (TextUtils.isEmpty(phone)) return;
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        if (TextUtils.isEmpty(password)) return;
        if (!PhoneUtils.isPassword(password)) {
            ToastUtils.shortToast(R.string.the_password_format_is_incorrect);
            return;
        }
        // The verification code is only checked for presence; its format is left to the server.
        if (TextUtils.isEmpty(code)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("telephone", phone);
        params.put("password", password);
        params.put("code", code);
        postLoginOrRegister(params, true);
    }


    @Override
    public void postLoginOrRegister(Map<String, Object> params, boolean isRegister) {
        mYangRequest.postLoginOrRegister(params, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String response) {
                if (getView() == null) return;
                LoginResultBean loginResultBean = JSON.parseObject(response, LoginResultBean.class);
                if (loginResultBean.getCode() == 200) {
                    // A 200 without a result is treated as a bad response, and neither the dialog
                    // nor LoginUtils is reached.
                    if (loginResultBean.getResult() == null) {
                        ToastUtils.shortToast(R.string.parameter_error);
                        return;
                    }
                    // The success dialog is shown before LoginUtils receives the result and the
                    // view.
                    getView().showSuccessDialog(mContext.getResources().getString(R.string.login_successful));
                    mLoginUtils.loginSuccessful(loginResultBean.getResult(), getView());
                } else if (loginResultBean.getCode() == 1005) {
                    // phone number must be bound first
                    jumpBindActivity(false);
                } else {
                    ToastUtils.shortToast(loginResultBean.getMsg());
                }
            }
        });
    }


    public void jumpBindActivity(boolean isRegisterJump) {
        // A jump made for registration may go ahead without a third-party bean, in which case null
        // is put in the bundle; a jump caused by code 1005 needs one.
        if (mThirdPartyBean == null && !isRegisterJump) {
            ToastUtils.shortToast(R.string.parameter_error);
            return;
        }
        // The bundle carries the register flag, the third-party bean and the action string from
        // LoginUtils, and is sent with a request code from MyConstants.
        Bundle bundle = new Bundle();
        bundle.putBoolean("action_intent", isRegisterJump);
        bundle.putSerializable("action_intent_object", mThirdPartyBean);
        bundle.putString("action_content", mLoginUtils.getJumpActivityAction());
        showActivity(BindPhoneNumberOrForgetPasswordActivity.class, bundle, MyConstants.RequestCode.REQUEST_BIND_PHONE_NUMBER_C0DE);
    }

    /**
     * Hands out the same LoginUtils instance that this presenter uses on login success.
     */
    public LoginUtils getLoginUtils() {
        return mLoginUtils;
    }

    public void setThirdPartyBean(ThirdPartyBean thirdPartyBean) {
        mThirdPartyBean = thirdPartyBean;
    }

    public ThirdPartyBean getThirdPartyBean() {
        return mThirdPartyBean;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    @Override
    public void initData() {

    }
}
