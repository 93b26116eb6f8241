/*
 * Declares a feedback view that is told only whether the submission succeeded, and an abstract
 * presenter whose single request sends the feedback as a map of parameters.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

import java.util.Map;

public interface FeedbackContact {
    interface FeedbackView extends BaseView {
        void feedbackResult(boolean isSuccess);
    }

    abstract class AbstractFeedbackPresenter extends BasePresenter<FeedbackView> {
        public AbstractFeedbackPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void postFeedback(Map<String, Object> map);
    }
}
