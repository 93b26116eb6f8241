/*
 * Declares a settings view with no callbacks beyond those inherited from BaseView, and an abstract
 * presenter whose single request is loginOut, with no arguments.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;

public interface SettingContract {
    interface SettingView extends BaseView {
    }

    abstract class AbstractSettingPresenter extends BasePresenter<SettingView> {
        public AbstractSettingPresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void loginOut();
    }
}
