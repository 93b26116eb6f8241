/*
 * Declares a view that receives the user's info bean, and an abstract presenter with two requests.
 * Only the user-info request has a matching callback in this view; deleting an order by id has
 * none.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

public interface CommonWebViewContact {
    interface CommonWebViewView extends BaseView {
        void getUserInfoBean(UserInfoResultBean.UserInfoBean data);
    }

    abstract class AbstractCommonWebViewPresenter extends BasePresenter<CommonWebViewView> {
        public AbstractCommonWebViewPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void postGetUserInfo();
        public abstract void postDeleteOrder(int id);
    }
}
