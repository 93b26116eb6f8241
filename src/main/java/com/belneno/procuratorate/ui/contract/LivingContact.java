/*
 * Declares a live-studio view and an abstract presenter whose six requests line up with six view
 * callbacks of similar names. Most requests take a parameter map, and two carry extra values that
 * show up again in their results.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.LiveCommentBean;
import com.belneno.procuratorate.bean.procuratorate.LivingBean;

import java.util.List;
import java.util.Map;

public interface LivingContact {
    interface LivingView extends BaseView {
        void getNowPlayStudio(LivingBean.DataBean data);

        void getTheNewStudioInformation(LivingBean.DataBean data);

        /**
         * Carries a type beside the outcome, matching the type argument of disableChanel.
         */
        void disableChanelResult(boolean isTrue, int type);

        void getHistoryLive(LivingBean.DataBean data);

        void listComment(List<LiveCommentBean.DataBean> list);

        void insertCommentResult(LiveCommentBean.DataBean data, boolean isSuccess);
    }

    abstract class AbstractLivingPresenter extends BasePresenter<LivingView> {
        public AbstractLivingPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getNowPlayStudio();

        public abstract void getTheNewStudioInformation();

        public abstract void disableChanel(Map<String, Object> params, int type);

        public abstract void getHistoryLive(Map<String, Object> params);

        public abstract void listComment(Map<String, Object> params);

        /**
         * Takes the comment bean beside the params; insertCommentResult hands back a bean together
         * with a success flag.
         */
        public abstract void insertComment(Map<String, Object> params, LiveCommentBean.DataBean dataBean);
    }
}
