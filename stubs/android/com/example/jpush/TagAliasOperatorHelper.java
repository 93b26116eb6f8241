/*
 * Stand-in for TagAliasOperatorHelper (com.example.jpush), the alias helper from JPush's sample code,
 * which no registry serves: it drives JPushInterface.
 */
package com.example.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class TagAliasOperatorHelper {
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /** 绑定别名 */
    public void bindingAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 0, alias);
    }

    /** 解绑别名 */
    public void unbindAlias(Context context, String alias) {
        JPushInterface.deleteAlias(context, 0);
    }

    public void stopPush(Context context) {
        if (!JPushInterface.isPushStopped(context)) {
            JPushInterface.stopPush(context);
        }
    }

    public void resumePush(Context context) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
