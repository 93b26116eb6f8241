package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.InformationDetailBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceDetailBean;
import com.belneno.procuratorate.ui.contract.AllWebContact;

import java.util.Map;

/**
 * Fetches the item shown in the web page so that it can be shared. Both requests are sent with
 * the map the screen builds ({informationId} or {recourceId}) and show the loading tip.
 */
public class AllWebPresenter extends AllWebContact.AbstractAllWebPresenter {

    public AllWebPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getResourceId(Map<String, Object> map) {
        mYangRequest.getResourceId(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                ResourceDetailBean resourceDetailBean = JSON.parseObject(s, ResourceDetailBean.class);
                if (resourceDetailBean.getCode() == 200) {
                    // Without the resource there is nothing to share.
                    if (resourceDetailBean.getResult() == null) {
                        ToastUtils.shortToast(R.string.share_fail);
                        return;
                    }
                    getView().getResourceId(resourceDetailBean.getResult());
                } else {
                    ToastUtils.shortToast(resourceDetailBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getInformationVoById(Map<String, Object> map) {
        mYangRequest.getInformationVoById(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                InformationDetailBean informationDetailBean = JSON.parseObject(s, InformationDetailBean.class);
                if (informationDetailBean.getCode() == 200) {
                    // The view dereferences the item at once, so a missing one never reaches it.
                    if (informationDetailBean.getResult() == null) {
                        ToastUtils.shortToast(R.string.share_fail);
                        return;
                    }
                    getView().getInformationVoById(informationDetailBean.getResult());
                } else {
                    ToastUtils.shortToast(informationDetailBean.getMsg());
                }
            }
        });
    }
}
