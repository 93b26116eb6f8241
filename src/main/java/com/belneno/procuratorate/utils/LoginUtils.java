/*
 * Keeps login state in shared preferences and routes the user afterwards. loginSuccessful stores
 * the account type, user info and a customer id, marks the user logged in, binds the push alias to
 * that id and posts a web-page refresh event. loginOut clears these and returns to MainActivity
 * tab 0. jumpOtherActivity maps the action set by setJumpActivityAction to a MainActivity tab
 * index or to finishing the current activity. Both jumpMainActivity overloads start the target
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.belneno.procuratorate.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jpush.TagAliasOperatorHelper;
import com.tencent.common.base.BaseJumpActivity;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.constants.MyConstants;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.contract.LoginContract;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils extends BaseJumpActivity {
    /**
     * 跳转至的界面
     */
    private String jumpActivityAction;

    public LoginUtils(AppCompatActivity context) {
        super(context);
    }

    /**
     * 获取跳转到的界面
     *
     * @return
     */
    public String getJumpActivityAction() {
        return jumpActivityAction;
    }

    /**
     * Must be called before jumpOtherActivity, since switching on a null String throws
     * NullPointerException.
     */
    public void setJumpActivityAction(String jumpActivityAction) {
        this.jumpActivityAction = jumpActivityAction;
    }

    /**
     * 登录成功
     */
    public void loginSuccessful(UserInfoResultBean.UserInfoBean userInfoBean, LoginContract.LoginView view, int isAdmin) {
       mSharedPreferenceUtils.setAccountType(isAdmin);

        // 存储用户登录信息
        mSharedPreferenceUtils.setUserInfo(userInfoBean);
        // isAdmin 1 stores the admin id as the customer id; any other value stores the user id.
        if (isAdmin == 1) {
            mSharedPreferenceUtils.setCustomId(userInfoBean.getAdminId());
        } else {
            mSharedPreferenceUtils.setCustomId(userInfoBean.getUserId());
        }
        mSharedPreferenceUtils.setLoginStatus(true);
        // The alias is built from getCustomId, read after the id was stored above, so this line
        // has to follow setCustomId.
        TagAliasOperatorHelper.getInstance().bindingAlias(mContext.getApplicationContext(), "" + SharedPreferenceUtils.getInstance().getCustomId());
        EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.REFRESH_WEB_PAGE, BaseEvent.EventNameContains.REFRESH_WEB_PAGE, "", null));
        Log.i("TAG","=======================哈哈哈==============");
    }

    public void postGetImSign(UserInfoResultBean.UserInfoBean userInfoBean) {
    }


    /**
     * 退出登录
     */
    public void loginOut(String jumpActivityAction) {
        // Unbinds only when an id is stored, and does so before setCustomId(0) below, since the
        // alias is that id.
        if (mSharedPreferenceUtils.getCustomId() != 0) {
            TagAliasOperatorHelper.getInstance().unbindAlias(mContext, mSharedPreferenceUtils.getCustomId() + "");
        }
        mSharedPreferenceUtils.setUserInfo(null);
        mSharedPreferenceUtils.setCustomId(0);
        mSharedPreferenceUtils.setLoginStatus(false);
        mSharedPreferenceUtils.setToken("");
        jumpMainActivity(MainActivity.class, 0);
        mSharedPreferenceUtils.setChacheTelphone("");
    }

    /**
     * 跳转至其它界面
     */
    public void jumpOtherActivity() {
        jumpOtherActivity(null);
    }

    /**
     * 跳转至其它界面
     */
    public void jumpOtherActivity(Bundle b) {
        // Tabs: home and start go to 0, message to 1, publish to 2, order to 3 and mine to 4.
        // Buy-vip and purchase-detail just finish. Any other action finishes with RESULT_C0DE as
        // the result.
        switch (jumpActivityAction) {
            case "action_jump_start_page":
            case "action_jump_home_page":
                jumpMainActivity(MainActivity.class, 0);
                break;
            case "action_jump_publish":  // 跳转至发布界面
                jumpMainActivity(MainActivity.class, 2);
                break;
            case "action_jump_message": // 跳转至消息界面
                jumpMainActivity(MainActivity.class, 1);
                break;
            case "action_jump_order": // 跳转至订单界面
                jumpMainActivity(MainActivity.class, 3);
                break;
            case "action_jump_mine":  // 跳转至我的界面
                jumpMainActivity(MainActivity.class, 4);
                break;
            case "action_jump_buy_vip":
                mContext.finish();
                break;
            case "action_jump_purchase_detail":
                mContext.finish();
                break;
            default:    // 回到原先的界面
                mContext.setResult(MyConstants.RequestCode.RESULT_C0DE);
                mContext.finish();
                break;
        }
    }

    /**
     * 跳转至其它界面
     */
    public void jumpMainActivity(Class<?> otherClass, int actionIntent) {
        Intent oIntent = new Intent();
        oIntent.setClass(mContext, otherClass);
        // Activities above an existing instance of the target in the task are closed rather than a
        // second copy being stacked on top.
        oIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tab index travels as the int extra action_intent.
        oIntent.putExtra("action_intent", actionIntent);
        mContext.startActivity(oIntent);
        Log.e("thisLogin", "jumpMainActivity mContext:" + mContext.getClass() + "    otherClass:" + otherClass);
    }

    /**
     * 跳转至其它界面
     */
    public void jumpMainActivity(Class<?> otherClass, Bundle bundle) {
        Intent oIntent = new Intent();
        oIntent.setClass(mContext, otherClass);
        oIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Passes the caller's bundle as the extras instead of an action_intent index.
        oIntent.putExtras(bundle);
        mContext.startActivity(oIntent);
        Log.e("thisLogin", "jumpMainActivity mContext:" + mContext.getClass() + "    otherClass:" + otherClass);
    }
}
