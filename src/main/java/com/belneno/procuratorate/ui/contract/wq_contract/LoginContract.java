package com.belneno.procuratorate.ui.contract.wq_contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

import java.util.Map;

/**
 * Contract shared by the login and register screens, which use one presenter.
 */
public interface LoginContract {

    interface LoginView extends BaseView {
        void showSuccessDialog(String msg);
    }

    public abstract class AbstractLoginPresenter extends BasePresenter<LoginView> {

        public AbstractLoginPresenter(AppCompatActivity activity) {
            super(activity);
        }

        /**
         * One request path for both flows: isRegister is true for registration and false for
         * login, with the same parameter map.
         */
        public abstract void postLoginOrRegister(Map<String , Object> paramsMap, boolean isRegister);

        /**
         * Takes the raw field values so the presenter can check them before building the parameter
         * map.
         */
        public abstract void clickLogin(String account, String pwd);

        /**
         * code is the verification code, checked only for being non-empty before registering.
         */
        public abstract void clickRegister(String account, String pwd, String code);

    }

}
