package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.InformationTypeBean;
import com.belneno.procuratorate.ui.contract.InformationContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the information categories, and the items of one category ten per page.
 */
public class InformationPresenter extends InformationContact.AbstractInformationPresenter {
    /**
     * Page number of the last item request, starting at 1. Each category tab has its own
     * fragment and so its own presenter and counter.
     */
    private int current = 1;

    public InformationPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getInformationTypeList() {
        mYangRequest.listCategorices(new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                InformationTypeBean informationTypeBean = JSON.parseObject(s, InformationTypeBean.class);
                if (informationTypeBean.getCode() == 200) {
                    // The view iterates the list without a check, so a missing list becomes empty.
                    getView().getInformationTypeList(informationTypeBean.getResult() == null
                            ? new ArrayList<InformationTypeBean.DataBean>() : informationTypeBean.getResult());
                } else {
                    ToastUtils.shortToast(informationTypeBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getInformationList(int loadType, int typeId, BaseMvpObserver.ResponseListener listener) {
        // loadType 1 restarts at page 1, any other value asks for the next page. The counter
        // advances even if the request fails.
        if (loadType == 1) {
            current = 1;
        } else {
            ++current;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", MyConstants.Common.PAGE_SIZE);
        // typeId is the category's categorieseId.
        map.put("informationCategoriesType", typeId);
        mYangRequest.listInformation(map, new BaseMvpObserver<String>(loadType, listener) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                InformationBean informationBean = JSON.parseObject(s, InformationBean.class);
                if (informationBean.getCode() == 200) {
                    InformationBean.ResultBean result = informationBean.getResult();
                    getView().getInformationList(loadType, result == null ? null : result.getRecords());
                } else {
                    ToastUtils.shortToast(informationBean.getMsg());
                }
            }
        });
    }
}
