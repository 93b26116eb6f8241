package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.BaseBean;
import com.belneno.procuratorate.ui.contract.FeedbackContact;

import java.util.Map;

/**
 * Sends the feedback form as the screen builds it: userId, feedbackContent and backImage (the
 * uploaded picture URLs, sent as the list's text, e.g. "[u1, u2]").
 */
public class FeedbackPresenter extends FeedbackContact.AbstractFeedbackPresenter {

    public FeedbackPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void postFeedback(Map<String, Object> map) {
        mYangRequest.insertFeedBack(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    getView().feedbackResult(true);
                } else {
                    // The form stays open with its content, so the user can send it again.
                    ToastUtils.shortToast(baseBean.getMsg());
                }
            }
        });
    }
}
