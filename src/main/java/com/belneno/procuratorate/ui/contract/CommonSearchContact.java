package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;

import java.util.List;

/**
 * Search over two kinds of content. Each search takes a page number and a title, and the view
 * receives the overall total plus that page's items.
 */
public interface CommonSearchContact {
    interface CommonSearchView extends BaseView {
        void searchResourceListResult(int total, List<ResourceBean.DataBean> list);

        void searchInformationListResult(int total, List<InformationBean.DataBean> list);
    }

    abstract class AbstractCommonSearchPresenter extends BasePresenter<CommonSearchView> {
        public AbstractCommonSearchPresenter(AppCompatActivity activity) {
            super(activity);
        }


        /**
         * The listener is passed with each call, so every request can report to its own caller.
         */
        public abstract void searchResourceList(int currentPage, String title, BaseMvpObserver.ResponseListener listener);

        public abstract void searchInformationList(int currentPage, String title, BaseMvpObserver.ResponseListener listener);
    }
}
