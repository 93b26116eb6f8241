/*
 * Pairs a view with its presenter: the presenter's abstract getAboutUsInfo takes a request
 * parameter map, and the view's getAboutUsInfo receives an AgreementBean.DataBean, tied to the
 * activity passed to the presenter constructor.
 */
package com.belneno.procuratorate.ui.contract.wq_contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.AgreementBean;

import java.util.Map;

public interface AboutUsContact {
    interface AboutUsView extends BaseView {
        void getAboutUsInfo(AgreementBean.DataBean data);

    }

    abstract class AbstractAboutUsPresenter extends BasePresenter<AboutUsView> {
        public AbstractAboutUsPresenter(AppCompatActivity activity) {
            super(activity);
        }
        public abstract void getAboutUsInfo(Map<String, Object> params);
    }
}
