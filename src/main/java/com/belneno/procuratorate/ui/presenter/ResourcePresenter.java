/*
 * Loads the list of resource types and a paged list of resources for one type. The paged request
 * keeps its page number in current. It is reset or advanced before each request, so load-more
 * calls depend on the order of the calls before them.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceTypeBean;
import com.belneno.procuratorate.ui.contract.ResourceContact;

import java.util.HashMap;
import java.util.Map;

public class ResourcePresenter extends ResourceContact.AbstractResourcePresenter {
    /**
     * The 1-based page number of the last page requested, shared by every getResourceList call on
     * this presenter.
     */
    private int current = 1;

    public ResourcePresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getResourceTypeList() {
        mYangRequest.listResourceType(new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                ResourceTypeBean resourceTypeBean = JSON.parseObject(s, ResourceTypeBean.class);
                if (resourceTypeBean.getCode() == 200) {
                    getView().getResourceTypeList(resourceTypeBean.getResult());
                } else {
                    ToastUtils.shortToast(resourceTypeBean.getMsg());
                }
            }
        });
    }

    /**
     * loadType 1 resets to page 1, and any other value moves to the next page. For example, a
     * refresh followed by two load-more calls requests pages 1, 2 and 3. The page advances before
     * the request is sent.
     */
    @Override
    public void getResourceList(int loadType, int typeId,
                                BaseMvpObserver.ResponseListener responseListener) {
        if (loadType == 1) {
            current = 1;
        } else {
            ++current;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", MyConstants.Common.PAGE_SIZE);
        map.put("typeId", typeId);
        // The observer gets loadType and responseListener, so the base observer can report to the
        // caller's listener for this kind of load.
        mYangRequest.resourcesPage(map, new BaseMvpObserver<String>(loadType, responseListener) {

            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                ResourceBean resourceBean = JSON.parseObject(s, ResourceBean.class);
                if (resourceBean.getCode() == 200) {
                    ResourceBean.ResultBean result = resourceBean.getResult();
                    // A null result reaches the view as null records. loadType is echoed back with
                    // the records.
                    getView().getResourceList(result == null ? null : result.getRecords(), loadType);
                } else {
                    ToastUtils.shortToast(resourceBean.getMsg());
                }
            }
        });
    }
}
