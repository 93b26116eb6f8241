package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;

import java.util.List;

/**
 * History is paged by currentPage. The view receives the overall total together with one page of
 * entries.
 */
public interface HistoryContact {
    interface HistoryView extends BaseView {
        void getHistoryList(int total, List<HistoryBean.DataBean> list);
    }

    abstract class AbstractHistoryPresenter extends BasePresenter<HistoryView> {
        public AbstractHistoryPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getHistoryList(int currentPage, BaseMvpObserver.ResponseListener listener);
    }
}
