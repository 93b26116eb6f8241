/*
 * Drives the live-studio screens by sending requests through mYangRequest and handing parsed
 * replies back to the view. Each call builds its parameters, and its observer's onNext parses the
 * JSON reply with fastjson into a bean. A reply code of 200 forwards the bean's payload to the
 * matching view method; any other code shows the server message as a toast and the view gets no
 * callback. Every reply first checks getView(), because the view may have detached before the
 * response arrives.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.BaseBean;
import com.belneno.procuratorate.bean.procuratorate.LiveCommentBean;
import com.belneno.procuratorate.bean.procuratorate.LivingBean;
import com.belneno.procuratorate.ui.contract.LivingContact;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the live-broadcast contract. Its only state is what the base presenter supplies
 * (mYangRequest, mSharedPreferenceUtils, the view).
 */
public class LivingPresenter extends LivingContact.AbstractLivingPresenter {

    public LivingPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    /**
     * Asks for the newest studio of the signed-in admin, whose id is the custom id in shared
     * preferences.
     */
    @Override
    public void getTheNewStudioInformation() {
        Map<String, Object> map = new HashMap<>();
        map.put("adminId", mSharedPreferenceUtils.getCustomId());
        mYangRequest.getTheNewStudioInformation(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                // Without this guard, a reply arriving after the screen closed would call into a
                // null view.
                if (getView() == null) {
                    return;
                }
                LivingBean livingBean = JSON.parseObject(s, LivingBean.class);
                if (livingBean.getCode() == 200) {
                    getView().getTheNewStudioInformation(livingBean.getResult());
                } else {
                    ToastUtils.shortToast(livingBean.getMsg());
                }
            }
        });
    }

    /**
     * The caller supplies the full request map. opeType is not sent; it is kept in the closure and
     * echoed back so the view knows which operation succeeded.
     */
    @Override
    public void disableChanel(Map<String, Object> map, int opeType) {
        mYangRequest.disableChanel(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    // Only success reaches the view, always as true; a failure reaches the user as
                    // a toast, not as a false result.
                    getView().disableChanelResult(true, opeType);
                } else {
                    ToastUtils.shortToast(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Takes no parameters; the reply has the same LivingBean shape as the newest-studio request.
     */
    @Override
    public void getNowPlayStudio() {
        mYangRequest.getNowPlayStudio(new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                LivingBean livingBean = JSON.parseObject(s, LivingBean.class);
                if (livingBean.getCode() == 200) {
                    getView().getNowPlayStudio(livingBean.getResult());
                } else {
                    ToastUtils.shortToast(livingBean.getMsg());
                }
            }
        });
    }

    /**
     * Unlike the other requests here, this observer is built without passing the view.
     */
    @Override
    public void listComment(Map<String, Object> map) {
        mYangRequest.listComment(map, new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                LiveCommentBean liveCommentBean = JSON.parseObject(s, LiveCommentBean.class);
                if (liveCommentBean.getCode() == 200) {
                    LiveCommentBean.ResultBean result = liveCommentBean.getResult();
                    // A 200 reply with no result object reaches the view as a null list, so the
                    // view must accept null as well as an empty list.
                    getView().listComment(result == null ? null : result.getRecords());
                } else {
                    ToastUtils.shortToast(liveCommentBean.getMsg());
                }
            }
        });
    }

    /**
     * dataBean is not part of the request. It is held in the closure and handed back unchanged to
     * insertCommentResult once the server accepts the comment.
     */
    @Override
    public void insertComment(Map<String, Object> map, LiveCommentBean.DataBean dataBean) {
        mYangRequest.insertComment(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    getView().insertCommentResult(dataBean, true);
                } else {
                    ToastUtils.shortToast(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Loads a past broadcast through the record-URL endpoint and passes the LivingBean result to
     * the view's getHistoryLive.
     */
    @Override
    public void getHistoryLive(Map<String, Object> map) {
        mYangRequest.getRecordUrl(map, new BaseMvpObserver<String>(getView()) {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                LivingBean livingBean = JSON.parseObject(s, LivingBean.class);
                if (livingBean.getCode() == 200) {
                    getView().getHistoryLive(livingBean.getResult());
                } else {
                    ToastUtils.shortToast(livingBean.getMsg());
                }
            }
        });
    }
}
