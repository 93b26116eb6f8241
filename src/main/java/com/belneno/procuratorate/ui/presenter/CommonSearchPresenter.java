package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.ui.contract.CommonSearchContact;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches information items by name and resources by title, ten per page. The first int of each
 * call is the load type (1 = refresh from page 1, 2 = next page), not a page number; it goes to
 * the observer, which stops the matching spinner, and back to the view.
 */
public class CommonSearchPresenter extends CommonSearchContact.AbstractCommonSearchPresenter {
    /**
     * Page of the last information search; one counter per search kind, since the screen shows
     * only one kind.
     */
    private int informationCurrent = 1;
    private int resourceCurrent = 1;

    public CommonSearchPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void searchResourceList(int loadType, String title, BaseMvpObserver.ResponseListener listener) {
        // The counter advances even if the request fails, as in the other paged lists.
        if (loadType == 1) {
            resourceCurrent = 1;
        } else {
            ++resourceCurrent;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("current", resourceCurrent);
        map.put("size", MyConstants.Common.PAGE_SIZE);
        // An empty keyword matches every resource.
        map.put("resourceTitle", title == null ? "" : title);
        mYangRequest.resourcesPage(map, new BaseMvpObserver<String>(loadType, listener) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                ResourceBean resourceBean = JSON.parseObject(s, ResourceBean.class);
                if (resourceBean.getCode() == 200) {
                    ResourceBean.ResultBean result = resourceBean.getResult();
                    getView().searchResourceListResult(loadType, result == null ? null : result.getRecords());
                } else {
                    ToastUtils.shortToast(resourceBean.getMsg());
                }
            }
        });
    }

    @Override
    public void searchInformationList(int loadType, String title, BaseMvpObserver.ResponseListener listener) {
        if (loadType == 1) {
            informationCurrent = 1;
        } else {
            ++informationCurrent;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("current", informationCurrent);
        map.put("size", MyConstants.Common.PAGE_SIZE);
        map.put("informationName", title == null ? "" : title);
        mYangRequest.listInformationBySelect(map, new BaseMvpObserver<String>(loadType, listener) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                InformationBean informationBean = JSON.parseObject(s, InformationBean.class);
                if (informationBean.getCode() == 200) {
                    InformationBean.ResultBean result = informationBean.getResult();
                    getView().searchInformationListResult(loadType, result == null ? null : result.getRecords());
                } else {
                    ToastUtils.shortToast(informationBean.getMsg());
                }
            }
        });
    }
}
