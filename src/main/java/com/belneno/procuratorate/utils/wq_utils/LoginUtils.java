/*
 * Handles the session side of login and logout and the navigation that follows. loginSuccessful
 * saves the user into the shared preferences held by the base class and binds the push alias to
 * the user id. loginOut unbinds that alias, clears the stored session and returns to the main
 * screen. jumpOtherActivity turns the action saved with setJumpActivityAction into either a
 * MainActivity tab index or a plain finish of the current activity.
 */
package com.belneno.procuratorate.utils.wq_utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jpush.TagAliasOperatorHelper;
import com.tencent.common.base.BaseJumpActivity;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.constants.MyConstants;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.contract.wq_contract.LoginContract;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

public class LoginUtils extends BaseJumpActivity {

    //登陆时 此action 用来判断登陆后将要跳转的页面
    private String jumpActivityAction;

    public LoginUtils(AppCompatActivity context) {
        super(context);
    }

    public String getJumpActivityAction() {
        return jumpActivityAction;
    }

    public void setJumpActivityAction(String action) {
        this.jumpActivityAction = action;
    }

    /**
     * The custom id is saved before the alias is bound, because the alias value is read back from
     * the SharedPreferenceUtils singleton rather than taken from userInfoBean.
     */
    public void loginSuccessful(UserInfoResultBean.UserInfoBean userInfoBean, LoginContract.LoginView mLoginView) {
        //存入用户信息
        mSharedPreferenceUtils.setUserInfo(userInfoBean);
        mSharedPreferenceUtils.setCustomId(userInfoBean.getUserId());
        mSharedPreferenceUtils.setLoginStatus(true);
        //用于极光推送 当前登陆用户的userid
        TagAliasOperatorHelper.getInstance().bindingAlias(mContext.getApplicationContext(),SharedPreferenceUtils.getInstance().getCustomId() + "");
    }

    //退出登陆的方法
    public void loginOut(String mSource) {
        // The alias is unbound before the id is reset below, because after setCustomId(0) the
        // stored id could no longer name it. A zero id means no login is stored, so nothing is
        // unbound.
        if (mSharedPreferenceUtils.getCustomId() != 0) {
            TagAliasOperatorHelper.getInstance().unbindAlias(mContext, mSharedPreferenceUtils.getCustomId() + "");
        }

        mSharedPreferenceUtils.setUserInfo(null);
        mSharedPreferenceUtils.setCustomId(0);
        mSharedPreferenceUtils.setLoginStatus(false);
        mSharedPreferenceUtils.setToken("");
        // Sends position 0 as the action_intent extra, the same value jumpOtherActivity uses for
        // the home page action.
        jumpMainActivity(MainActivity.class, 0);

        mSharedPreferenceUtils.setChacheTelphone("");
    }

    //通过 position 来区分进入登陆后的页面
    public void jumpMainActivity(Class<?> otherClass, int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, otherClass);
        // If the target is already in the task, CLEAR_TOP finishes the activities above it, so
        // repeated jumps do not keep growing the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action_intent", position);
        mContext.startActivity(intent);
        Log.e("thisLogin", "jumpMainActivity mContext:" + mContext.getClass() + "    otherClass:" + otherClass);
    }

    public void jumpMainActivity(Class<?> otherClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, otherClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        Log.e("thisLogin", "jumpMainActivity mContext:" + mContext.getClass() + "    otherClass:" + otherClass);
    }


    public void jumpOtherActivity() {
        jumpOtherActivity(null);
    }

    public void jumpOtherActivity(Bundle bundle) {
        // setJumpActivityAction must be called first, because switching on a null string throws
        // NullPointerException. The caller's extras go to MainActivity along with the tab.
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        // The caller's bundle is copied so adding the tab index leaves it unchanged; for example
        // action_jump_order sends the caller's extras plus action_intent 3.
        switch (jumpActivityAction) {
            case "action_jump_mine":
                extras.putInt("action_intent", 4);
                jumpMainActivity(MainActivity.class, extras);
                break;
            case "action_jump_order":
                extras.putInt("action_intent", 3);
                jumpMainActivity(MainActivity.class, extras);
                break;
            case "action_jump_message":
                extras.putInt("action_intent", 1);
                jumpMainActivity(MainActivity.class, extras);
                break;
            case "action_jump_publish":
                extras.putInt("action_intent", 2);
                jumpMainActivity(MainActivity.class, extras);
                break;
            case "action_jump_home_page":
                extras.putInt("action_intent", 0);
                jumpMainActivity(MainActivity.class, extras);
                break;
            // These two actions only close the current activity without setting a result, so the
            // previous screen shows again.
            case "action_jump_buy_vip":
                mContext.finish();
                break;
            case "action_jump_purchase_detail":
                mContext.finish();
                break;
            default:
                // Every unmatched action sets RESULT_C0DE as the result code before finishing, so
                // the activity that started this one can react in onActivityResult.
                mContext.setResult(MyConstants.RequestCode.RESULT_C0DE);
                mContext.finish();
                break;
        }
    }

    public void postGetImSign(UserInfoResultBean.UserInfoBean userInfoBean) {

    }

}
