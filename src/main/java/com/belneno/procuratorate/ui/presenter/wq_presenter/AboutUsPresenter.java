/*
 * Fetches the about-us content with request parameters supplied by the caller and forwards the
 * parsed result to the view, showing the server message as a toast when the response code is not
 * 200.
 */
package com.belneno.procuratorate.ui.presenter.wq_presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.AgreementBean;
import com.belneno.procuratorate.ui.contract.wq_contract.AboutUsContact;

import java.util.Map;

public class AboutUsPresenter extends AboutUsContact.AbstractAboutUsPresenter {
    public AboutUsPresenter(AppCompatActivity context) {
        super(context);
    }

    @Override
    public void getAboutUsInfo(Map<String, Object> params) {
        // The params map is forwarded unchanged; this presenter adds nothing to it.
        mYangRequest.getAboutUsInfo(params, new BaseMvpObserver<String>() {
            @Override
            public void onNext(String response) {
                // The response is skipped if the view has gone before it arrived.
                if (getView() == null) return;
                AgreementBean aboutUsInfoBean = JSON.parseObject(response, AgreementBean.class);
                if (aboutUsInfoBean.getCode() == 200) {
                    // The result is handed over as parsed, even when it is null.
                    getView().getAboutUsInfo(aboutUsInfoBean.getResult());
                } else {
                    ToastUtils.shortToast(aboutUsInfoBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
