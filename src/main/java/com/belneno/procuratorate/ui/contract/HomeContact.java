/*
 * Declares a home view with two callbacks and an abstract presenter with two parameterless
 * requests that match them. One callback takes the home list data; the other takes the whole
 * user-info result, not its inner bean.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.HomeListBean;

public interface HomeContact {
    interface HomeView extends BaseView {
        void getHomeList(HomeListBean.DataBean dataBean);

        void getUserInfo(UserInfoResultBean userInfoResultBean);
    }

    abstract class AbstractHomePresenter extends BasePresenter<HomeView> {
        public AbstractHomePresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void postGetHomeList();
        public abstract void postGetUserInfo();
    }
}
