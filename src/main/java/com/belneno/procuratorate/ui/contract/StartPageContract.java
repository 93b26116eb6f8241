/*
 * Declares a start-page view that receives version info and an abstract presenter that asks for it
 * with a version string. The whole VersionBean reaches the view, not an inner data bean.
 */
package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.VersionBean;

public interface StartPageContract {
    interface StartPageView extends BaseView {
        void getVersionInfoResult(VersionBean versionBean);
    }

    abstract class AbstractStartPagePresenter extends BasePresenter<StartPageView> {
        public AbstractStartPagePresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getVersionInfo(String version);
    }
}
