/*
 * Fetches version information for the given version name on the start page. The whole VersionBean,
 * not just its result, goes to the view, and only when the reply is 200 and the result is present.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.VersionBean;
import com.belneno.procuratorate.ui.contract.StartPageContract;

public class StartPagePresenter extends StartPageContract.AbstractStartPagePresenter {

    public StartPagePresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getVersionInfo(String versionName) {
        mYangRequest.getVersionInfo(versionName, new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                VersionBean versionBean = JSON.parseObject(s, VersionBean.class);
                if (versionBean.getCode() == 200) {
                    // A 200 reply without a result ends quietly: no view callback and no toast.
                    if (versionBean.getResult() == null) {
                        return;
                    }
                    getView().getVersionInfoResult(versionBean);
                } else {
                    ToastUtils.shortToast(versionBean.getMsg());
                }
            }
        });
    }
}
