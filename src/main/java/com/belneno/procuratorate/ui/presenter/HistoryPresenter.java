package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;
import com.belneno.procuratorate.ui.contract.HistoryContact;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through the recorded (past) live sessions, ten per page.
 */
public class HistoryPresenter extends HistoryContact.AbstractHistoryPresenter {
    /**
     * Page number of the last request, starting at 1.
     */
    private int current = 1;

    public HistoryPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getHistoryList(int loadType, BaseMvpObserver.ResponseListener listener) {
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
        mYangRequest.listHistory(map, new BaseMvpObserver<String>(loadType, listener) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                HistoryBean historyBean = JSON.parseObject(s, HistoryBean.class);
                if (historyBean.getCode() == 200) {
                    // The page fields and records live on the result, itself a HistoryBean.
                    HistoryBean page = historyBean.getResult();
                    getView().getHistoryList(loadType, page == null ? null : page.getRecords());
                } else {
                    ToastUtils.shortToast(historyBean.getMsg());
                }
            }
        });
    }
}
