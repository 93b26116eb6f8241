package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.InformationTypeBean;

import java.util.List;

/**
 * Types are listed separately, and items are fetched by load type and typeId. Results arrive as the
 * load type first, then that page's list.
 */
public interface InformationContact {
    interface InformationView extends BaseView {
        void getInformationTypeList(List<InformationTypeBean.DataBean> list);

        void getInformationList(int loadType, List<InformationBean.DataBean> list);
    }

    abstract class AbstractInformationPresenter extends BasePresenter<InformationView> {
        public AbstractInformationPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getInformationTypeList();

        public abstract void getInformationList(int loadType, int typeId, BaseMvpObserver.ResponseListener listener);
    }
}
