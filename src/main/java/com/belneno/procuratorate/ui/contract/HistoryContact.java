package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;

import java.util.List;

/**
 * History is paged by loadType (1 = refresh, 2 = next page). The view receives the same load type
 * together with one page of entries.
 */
public interface HistoryContact {
    interface HistoryView extends BaseView {
        void getHistoryList(int loadType, List<HistoryBean.DataBean> list);
    }

    abstract class AbstractHistoryPresenter extends BasePresenter<HistoryView> {
        public AbstractHistoryPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getHistoryList(int loadType, BaseMvpObserver.ResponseListener listener);
    }
}
