package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

public interface MyselfContact {
    interface MyselfView extends BaseView {
        void updateUserInfoResult(boolean isTrue, String message);

        void getUserInfoBean(UserInfoResultBean.UserInfoBean data);
    }

    /**
     * postUpdateUserInfo takes the new head image URL as one String, not a map. The result returns
     * a success flag and a message.
     */
    abstract class AbstractMyselfPresenter extends BasePresenter<MyselfView> {
        public AbstractMyselfPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void postUpdateUserInfo(String headerImgUrl);
        public abstract void postGetUserInfo();
    }
}
