package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;

import java.util.List;

/**
 * Search over two kinds of content. Each search takes a load type (1 = refresh, 2 = next page) and
 * a title, and the view receives the same load type plus that page's items.
 */
public interface CommonSearchContact {
    interface CommonSearchView extends BaseView {
        void searchResourceListResult(int loadType, List<ResourceBean.DataBean> list);

        void searchInformationListResult(int loadType, List<InformationBean.DataBean> list);
    }

    abstract class AbstractCommonSearchPresenter extends BasePresenter<CommonSearchView> {
        public AbstractCommonSearchPresenter(AppCompatActivity activity) {
            super(activity);
        }


        /**
         * The listener is passed with each call, so every request can report to its own caller.
         */
        public abstract void searchResourceList(int loadType, String title, BaseMvpObserver.ResponseListener listener);

        public abstract void searchInformationList(int loadType, String title, BaseMvpObserver.ResponseListener listener);
    }
}
