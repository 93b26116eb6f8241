/*
 * Declares a login view that can start a countdown and show a success message, and an abstract
 * presenter covering third-party login, verification codes, login by credential, registration and
 * phone binding.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

import java.util.Map;

public interface LoginContract {
    interface LoginView extends BaseView {
        void startCountdown();

        void showSuccessDialog(String msg);
    }

    abstract class AbstractLoginPresenter extends BasePresenter<LoginView> {

        public AbstractLoginPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void clickThirdPartyQQ();

        public abstract void clickThirdPartyWeChat();

        public abstract void postCode(String phone);

        /**
         * Three requests carry a loginType beside their inputs: this one, clickLogin and
         * thirdPartyLogin.
         */
        public abstract void postLoginOrRegister(Map<String, Object> map, int loginType);

        public abstract void clickLogin(String phone, String credential, int loginType);

        public abstract void thirdPartyLogin(Map<String, Object> params, int loginType);

        /**
         * Registration is the only request that takes a password and a code together.
         */
        public abstract void clickRegister(String phone, String password, String code);

        public abstract void clickVerificationCode(String phone);
        public abstract void clickBinding(String phone, String code);
    }
}
