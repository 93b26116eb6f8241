/*
 * Pairs a view with an abstract presenter bound to it through BasePresenter's type parameter: each
 * presenter request takes a map of parameters, and the view has a callback of the same name that
 * takes one data bean.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.InformationDetailBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;

import java.util.Map;

public interface AllWebContact {
    interface AllWebView extends BaseView {
        void getResourceId(ResourceBean.DataBean data);
        void getInformationVoById(InformationDetailBean.DataBean data);
    }

    abstract class AbstractAllWebPresenter extends BasePresenter<AllWebView> {
        /**
         * The activity is handed straight to BasePresenter's constructor.
         */
        public AbstractAllWebPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getResourceId(Map<String, Object> map);

        public abstract void getInformationVoById(Map<String, Object> map);
    }
}
