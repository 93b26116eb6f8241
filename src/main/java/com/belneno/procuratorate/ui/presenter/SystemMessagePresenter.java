/*
 * Loads the signed-in customer's system messages one page at a time and hands each page to the
 * view. getSystemMessageList keeps the page number in a field between calls, so a reload (which ==
 * 1) must come before any next-page call for the numbering to start at 1.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.MessageBean;
import com.belneno.procuratorate.ui.contract.SystemMessageContact;

import java.util.HashMap;
import java.util.Map;

public class SystemMessagePresenter extends SystemMessageContact.AbstractSystemMessagePresenter {

    /**
     * One-based number of the page last requested; it is advanced before the request goes out,
     * whatever the outcome of that request.
     */
    private int current = 1;

    public SystemMessagePresenter(AppCompatActivity context) {
        super(context);
    }

    @Override
    public void getSystemMessageList(int which, BaseMvpObserver.ResponseListener responseListener) {
        // 1 reloads from the first page, anything else loads the next page
        if (which == 1) {
            current = 1;
        } else {
            current++;
        }
        // Example: a reload sends current 1, then two next-page calls send 2 and 3, each with
        // PAGE_SIZE as the size.
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", mSharedPreferenceUtils.getCustomId());
        params.put("current", current);
        params.put("size", MyConstants.Common.PAGE_SIZE);
        mYangRequest.postGetMessageList(params, new BaseMvpObserver<String>(which, responseListener) {
            @Override
            public void onNext(String response) {

                // The view may have detached while the request was in flight; the response is
                // dropped then.
                if (getView() == null) return;
                MessageBean messageBean = JSON.parseObject(response, MessageBean.class);
                if (messageBean.getCode() == 200) {
                    MessageBean.RecordBean recordBean = messageBean.getResult();
                    // which is passed back so the view knows whether this page answers a reload or
                    // a next page; a missing result yields a null list rather than an exception.
                    getView().getSystemMessageList(which, recordBean == null ? null : recordBean.getRecords());
                } else {
                    ToastUtils.shortToast(messageBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
