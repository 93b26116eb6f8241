/*
 * Loads and updates the profile of the signed-in account. An account type of 1 means admin: the
 * admin endpoints are used, with adminId and adminHeadImage. Any other type uses the user
 * endpoints with userId and userHeadImage. Both branches share one reply handler per action. A
 * loaded profile is cached in shared preferences before the view gets it.
 */
package com.belneno.procuratorate.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.SharedPreferenceUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.bean.BaseBean;
import com.belneno.procuratorate.ui.contract.MyselfContact;

import java.util.HashMap;
import java.util.Map;

public class MyselfPresenter extends MyselfContact.AbstractMyselfPresenter {

    public MyselfPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    /**
     * The account type is read from the SharedPreferenceUtils singleton, while the id comes from
     * the mSharedPreferenceUtils field.
     */
    @Override
    public void postGetUserInfo() {
        Map<String, Object> map = new HashMap<>();
        boolean isAdmin = SharedPreferenceUtils.getInstance().getAccountType() == 1;
        if (isAdmin) {
            map.put("adminId", mSharedPreferenceUtils.getCustomId());
            mYangRequest.getAdminById(map, new BaseMvpObserver<String>() {
                @Override
                public void onNext(String s) {
                    handleUserInfoResult(s);
                }
            });
        } else {
            map.put("userId", mSharedPreferenceUtils.getCustomId());
            mYangRequest.getUserById(map, new BaseMvpObserver<String>() {
                @Override
                public void onNext(String s) {
                    handleUserInfoResult(s);
                }
            });
        }
    }

    /**
     * On 200, the result is saved through setUserInfo and then passed to the view, so both receive
     * the same object.
     */
    private void handleUserInfoResult(String s) {
        if (getView() == null) {
            return;
        }
        UserInfoResultBean userInfoResultBean = JSON.parseObject(s, UserInfoResultBean.class);
        if (userInfoResultBean.getCode() == 200) {
            mSharedPreferenceUtils.setUserInfo(userInfoResultBean.getResult());
            getView().getUserInfoBean(userInfoResultBean.getResult());
        } else {
            ToastUtils.shortToast(userInfoResultBean.getMsg());
        }
    }

    /**
     * When CommonUtil.isEmpty reports the URL as empty, an empty string is sent in place of the
     * value. The view still receives the original headerImgUrl on success.
     */
    @Override
    public void postUpdateUserInfo(String headerImgUrl) {
        boolean isAdmin = SharedPreferenceUtils.getInstance().getAccountType() == 1;
        Map<String, Object> map = new HashMap<>();
        if (isAdmin) {
            map.put("adminId", mSharedPreferenceUtils.getCustomId());
            map.put("adminHeadImage", CommonUtil.isEmpty(headerImgUrl, false) ? "" : headerImgUrl);
        } else {
            map.put("userId", mSharedPreferenceUtils.getCustomId());
            map.put("userHeadImage", CommonUtil.isEmpty(headerImgUrl, false) ? "" : headerImgUrl);
        }

        // This repeats the admin check from above so the update goes to updateAdmin or updateUser
        // to match the keys that were put in the map.
        if (isAdmin) {
            mYangRequest.updateAdmin(map, new BaseMvpObserver<String>() {
                @Override
                public void onNext(String s) {
                    handleUpdateResult(s, headerImgUrl);
                }
            });
        } else {
            mYangRequest.updateUser(map, new BaseMvpObserver<String>() {
                @Override
                public void onNext(String s) {
                    handleUpdateResult(s, headerImgUrl);
                }
            });
        }
    }

    /**
     * Success calls the view with true and the image URL; failure only shows the server message as
     * a toast.
     */
    private void handleUpdateResult(String s, String headerImgUrl) {
        if (getView() == null) {
            return;
        }
        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
        if (baseBean.getCode() == 200) {
            getView().updateUserInfoResult(true, headerImgUrl);
        } else {
            ToastUtils.shortToast(baseBean.getMsg());
        }
    }
}
