/*
 * Sends the home tab's two requests through mYangRequest and parses each JSON reply with fastjson
 * into its bean. A code of 200 passes the data to the view, and any other code shows the reply's
 * own message as a short toast. A reply that arrives after the view has detached is dropped before
 * parsing.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.HomeListBean;
import com.belneno.procuratorate.ui.contract.HomeContact;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the home tab. The home page does not call it today; each method sends the request
 * its name stands for and hands the reply to the view on code 200.
 */
public class HomePresenter extends HomeContact.AbstractHomePresenter {

    public HomePresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void postGetHomeList() {
        // The home list request goes out with an empty parameter map.
        mYangRequest.postGetHomeList(new HashMap<String, Object>(), new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                // getView() returns null once the view has detached, and calling it then would
                // throw, so the reply is ignored.
                if (getView() == null) {
                    return;
                }
                HomeListBean homeListBean = JSON.parseObject(s, HomeListBean.class);
                if (homeListBean.getCode() == 200) {
                    getView().getHomeList(homeListBean.getResult());
                } else {
                    ToastUtils.shortToast(homeListBean.getMsg());
                }
            }
        });
    }

    @Override
    public void postGetUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The only parameter is the custom id kept in mSharedPreferenceUtils.
        map.put("userId", mSharedPreferenceUtils.getCustomId());
        mYangRequest.postGetUserInfo(map, new BaseMvpObserver<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                UserInfoResultBean userInfoResultBean = JSON.parseObject(s, UserInfoResultBean.class);
                if (userInfoResultBean.getCode() == 200) {
                    // The whole bean goes to the view, not only its result.
                    getView().getUserInfo(userInfoResultBean);
                } else {
                    ToastUtils.shortToast(userInfoResultBean.getMsg());
                }
            }
        });
    }
}
