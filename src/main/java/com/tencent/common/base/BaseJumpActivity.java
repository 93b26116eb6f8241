/*
 * Wraps a given AppCompatActivity so that code outside the activity can start other activities
 * from it, with or without a Bundle of extras and with or without a request code. Every start goes
 * through the wrapped activity, so results of the request-code variants arrive in that activity's
 * onActivityResult and not here. onActivityResultPresenter is an empty hook with the same
 * arguments, for subclasses to override.
 */
package com.tencent.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.utils.BaseSharedPreferenceUtils;

public abstract class BaseJumpActivity {

    protected final String TAG = getClass().getSimpleName();
    /**
     * The host activity that every showActivity call uses both as the Intent's package context and
     * to start the target.
     */
    protected AppCompatActivity mContext;
    protected BaseSharedPreferenceUtils mSharedPreferenceUtils;

    public BaseJumpActivity(AppCompatActivity mContext) {
        this.mContext = mContext;
        mSharedPreferenceUtils = new BaseSharedPreferenceUtils();
    }

    /**
     * 显示另一个Activity
     *
     * @param oClass
     */
    public void showActivity(Class<?> oClass) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        mContext.startActivity(intent);
    }

    /**
     * 显示另一个Activity,带参数
     *
     * @param oClass
     * @param oBundle
     */
    public void showActivity(Class<?> oClass, Bundle oBundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        intent.putExtras(oBundle);
        mContext.startActivity(intent);
    }

    /**
     * 启动Activity并获取返回的值
     *
     * @param oClass
     * @param ResultCode
     */
    public void showActivity(Class<?> oClass, int ResultCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        // The request code is passed unchanged and comes back as requestCode in the host's
        // onActivityResult; a negative code makes startActivityForResult behave like a plain start
        // with no result.
        mContext.startActivityForResult(intent, ResultCode);
    }

    /**
     * 启动Activity并获取返回的值，带参数
     *
     * @param Class
     * @param oBundle
     * @param ResultCode
     */
    public void showActivity(Class<?> Class, Bundle oBundle, int ResultCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, Class);
        intent.putExtras(oBundle);
        mContext.startActivityForResult(intent, ResultCode);
    }

    /**
     * activity的returnData
     *
     * @param requestCode
     * @param resultCode
     */
    public void onActivityResultPresenter(int requestCode, int resultCode, @Nullable Intent data) {

    }
}
