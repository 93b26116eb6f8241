package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.MessageBean;

import java.util.List;

/**
 * System messages are paged by loadType (1 = refresh, 2 = next page). The view receives the same
 * load type plus the current page's messages.
 */
public interface SystemMessageContact {
    interface SystemMessageView extends BaseView {
        void getSystemMessageList(int loadType, List<MessageBean.DataBean> list);
    }

    abstract class AbstractSystemMessagePresenter extends BasePresenter<SystemMessageView> {
        public AbstractSystemMessagePresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getSystemMessageList(int loadType, BaseMvpObserver.ResponseListener listener);
    }
}
