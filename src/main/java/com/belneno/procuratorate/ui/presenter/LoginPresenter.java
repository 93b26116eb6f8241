/*
 * Handles sign-in for two account kinds, plus binding a QQ or WeChat identity to a phone number.
 * Click handlers check their input and build a parameter map. postLoginOrRegister sends it to the
 * manager endpoint when the type is 1 and to the user endpoint otherwise. Every login reply,
 * third-party ones included, goes through handleLoginResult: code 200 shows a success dialog and
 * hands the result to LoginUtils, and 4002 opens the bind-phone screen. A completed QQ or WeChat
 * authorization stores a ThirdPartyBean in mThirdPartyBean. clickBinding and jumpBindActivity read
 * that bean later, so they depend on the authorization having completed first.
 */
package com.belneno.procuratorate.ui.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.PhoneUtils;
import com.tencent.common.utils.StringUtils;
import com.tencent.common.utils.common.MyLogUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.umeng.UMUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.BaseBean;
import com.belneno.procuratorate.bean.LoginResultBean;
import com.belneno.procuratorate.bean.ThirdPartyBean;
import com.belneno.procuratorate.ui.activity.login.BindPhoneNumberOrForgetPasswordActivity;
import com.belneno.procuratorate.ui.contract.LoginContract;
import com.belneno.procuratorate.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.AbstractLoginPresenter implements UMAuthListener {
    /**
     * Built once in the constructor from mContext; it finishes a successful login and supplies the
     * action string for the bind screen.
     */
    private LoginUtils mLoginUtils;
    /**
     * The third-party identity from the latest completed authorization; it stays null until
     * onComplete or setThirdPartyBean sets it.
     */
    private ThirdPartyBean mThirdPartyBean;
    private String verificationCode;

    public LoginPresenter(AppCompatActivity activity) {
        super(activity);
        mLoginUtils = new LoginUtils(mContext);
    }

    @Override
    public void initData() {

    }

    /**
     * loginType 1 sends userName/password. Any other value sends phone/verificationCode. The
     * phone-format check runs only for type 2, so type 1 accepts any non-empty user name. For
     * example, "admin" with type 1 passes, while "admin" with type 2 is rejected.
     */
    @Override
    public void clickLogin(String phone, String credential, int loginType) {
        // isFastClick drops repeated taps, so a double tap does not send two login requests.
        if (StringUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.shortToast(R.string.please_input_your_phone);
            return;
        }
        if (!PhoneUtils.isMobile(phone) &&  loginType == 2) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        // The empty-credential toast depends on the type: type 1 asks for the password, every
        // other type asks for the code.
        if (TextUtils.isEmpty(credential)) {
            if (loginType == 1) {
                ToastUtils.shortToast(mContext.getResources().getString(R.string.please_input_your_password));
            } else {
                ToastUtils.shortToast(mContext.getResources().getString(R.string.please_input_validate_code));
            }
            return;
        }
        Log.i("TAG","======333==========登录============="+phone);

        Map<String, Object> map = new HashMap<>();
        if (loginType == 1) {
            map.put("userName", phone);
            map.put("password", credential);
        } else {
            map.put("phone", phone);
            map.put("verificationCode", credential);
        }
        // loginType doubles as the account type, which picks the endpoint and is passed on to
        // LoginUtils.
        postLoginOrRegister(map, loginType);
    }

    /**
     * The checks run in order: phone, phone format, password, password format, code. Empty fields
     * return silently, and only format failures show a toast.
     */
    @Override
    public void clickRegister(String phone, String password, String code) {
        if (StringUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (!PhoneUtils.isPassword(password)) {
            ToastUtils.shortToast(R.string.the_password_format_is_incorrect);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("telephone", phone);
        map.put("password", password);
        map.put("code", code);
    }

    /**
     * Combines the stored third-party identity with the phone and code the user typed. It is
     * always posted as account type 2, so it goes to the user endpoint.
     */
    @Override
    public void clickBinding(String phone, String code) {
        if (StringUtils.isFastClick()) {
            return;
        }
        // Binding cannot work without an earlier completed QQ or WeChat authorization, because the
        // identity fields come from that bean.
        if (mThirdPartyBean == null) {
            ToastUtils.shortToast("第三方数据获取错误");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast(mContext.getResources().getString(R.string.please_input_validate_code));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", mThirdPartyBean.getRegisterType());
        map.put("thirdCode", mThirdPartyBean.getAccount());
        map.put("nickName", mThirdPartyBean.getNickName());
        map.put("headImage", mThirdPartyBean.getAvatar());
        map.put("phone", phone);
        map.put("verificationCode", code);
        postLoginOrRegister(map, 2);
    }

    /**
     * After the phone checks pass, it hands off to postCode; on success the view starts its
     * countdown.
     */
    @Override
    public void clickVerificationCode(String phone) {
        if (StringUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.shortToast(R.string.phone_number_format_is_not_correct);
            return;
        }
        postCode(phone);
    }

    /**
     * Both branches share handleLoginResult. accountType stays in the closure, so the reply
     * handler knows which kind of account signed in.
     */
    @Override
    public void postLoginOrRegister(Map<String, Object> map, int accountType) {
        if (accountType == 1) {
            mYangRequest.postManagerLoginOrRegister(map, new BaseMvpObserver<String>(getView()) {
                @Override
                public void onNext(String s) {
                    handleLoginResult(s, accountType);
                }
            });
        } else {
            mYangRequest.postLoginOrRegister(map, new BaseMvpObserver<String>(getView()) {
                @Override
                public void onNext(String s) {
                    handleLoginResult(s, accountType);
                }
            });
        }
    }

    /**
     * Third-party replies use the same result handling as phone and password logins.
     */
    @Override
    public void thirdPartyLogin(Map<String, Object> map, int accountType) {
        mYangRequest.loginByThird(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                handleLoginResult(s, accountType);
            }
        });
    }

    /**
     * A 200 reply with a null result shows a parameter error instead of completing the login.
     */
    private void handleLoginResult(String s, int accountType) {
        if (getView() == null) {
            return;
        }
        LoginResultBean loginResultBean = JSON.parseObject(s, LoginResultBean.class);
        if (loginResultBean.getCode() == 200) {
            if (loginResultBean.getResult() == null) {
                ToastUtils.shortToast(R.string.parameter_error);
                return;
            }
            // The success dialog is shown before LoginUtils gets the result and the view.
            getView().showSuccessDialog(mContext.getResources().getString(R.string.login_successful));
            mLoginUtils.loginSuccessful(loginResultBean.getResult(), getView(), accountType);
        } else if (loginResultBean.getCode() == 4002) {
            jumpBindActivity(false);
        } else {
            ToastUtils.shortToast(loginResultBean.getMsg());
        }
    }

    /**
     * Sends the number under the key phoneNumber. Failures with an empty message show no toast.
     */
    @Override
    public void postCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone);
        mYangRequest.getCode(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    getView().startCountdown();
                } else {
                    if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                        ToastUtils.shortToast(baseBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * QQ登录
     */
    @Override
    public void clickThirdPartyQQ() {
        UMUtils.thirdPartLogin(mContext, SHARE_MEDIA.QQ, this);
    }

    /**
     * 微信登陆
     */
    @Override
    public void clickThirdPartyWeChat() {
        UMUtils.thirdPartLogin(mContext, SHARE_MEDIA.WEIXIN, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * The share SDK's success callback. It turns the platform's user map into login parameters and
     * keeps a ThirdPartyBean copy for a later binding step.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // only the keys are logged, the values carry the auth tokens
        MyLogUtils.e(TAG, "onComplete" + share_media.getName() + "  i:" + i + " map" + (map == null ? null : map.keySet()));
        // All three must be present: the platform, the returned user map, and an attached view.
        if (share_media != null
                && map != null
                && getView() != null) {
            // A callback with action code 1 is ignored and sends no login request.
            if (i == 1) {
                return;
            }
            int registerType;
            Map<String, Object> params = new HashMap<>();
            // Every platform other than QQ is mapped to the WeChat login type.
            if (share_media == SHARE_MEDIA.QQ) {
                registerType = MyConstants.LoginTypeCode.LOGIN_QQ;
            } else {
                registerType = MyConstants.LoginTypeCode.LOGIN_WEIXIN;
            }
            params.put("type", registerType);
            // openid, screen_name and profile_image_url are keys of the SDK's user map; a missing
            // key is sent as null.
            params.put("thirdCode", map.get("openid"));
            params.put("nickName", map.get("screen_name"));
            params.put("headImage", map.get("profile_image_url"));

            // The same values are stored so that a 4002 reply can open the bind screen with this
            // identity.
            ThirdPartyBean thirdPartyBean = new ThirdPartyBean();
            thirdPartyBean.setRegisterType(registerType);
            thirdPartyBean.setAccount(map.get("openid"));
            thirdPartyBean.setNickName(map.get("screen_name"));
            thirdPartyBean.setAvatar(map.get("profile_image_url"));
            setThirdPartyBean(thirdPartyBean);
            Log.i("TAG","====================请求============"+params.toString());
            // Sent as account type 2, which is the same account kind as a phone login.
            thirdPartyLogin(params, 2);
            // After the login request is sent, the SDK's stored authorization for this platform is
            // deleted, so the next tap authorizes again.
            UMShareAPI.get(mContext).deleteOauth(mContext, share_media, this);
        }
    }

    /**
     * Reports any authorization failure to the user as a toast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        MyLogUtils.e(TAG, "onError" + share_media.getName() + "  i:" + i + " map" + throwable.toString());
        ToastUtils.shortToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    /**
     * guideRegistration true opens the screen even without a third-party bean, and the bundle then
     * carries a null bean. false requires the bean. The screen starts for a result under the
     * bind-phone request code.
     */
    public void jumpBindActivity(boolean guideRegistration) {
        if (mThirdPartyBean == null && !guideRegistration) {
            ToastUtils.shortToast(R.string.parameter_error);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("action_intent", guideRegistration);
        bundle.putSerializable("action_intent_object", mThirdPartyBean);
        bundle.putString("action_content", mLoginUtils.getJumpActivityAction());
        showActivity(BindPhoneNumberOrForgetPasswordActivity.class, bundle,
                MyConstants.RequestCode.REQUEST_BIND_PHONE_NUMBER_C0DE);
    }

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
}
