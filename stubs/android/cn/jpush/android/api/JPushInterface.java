/*
 * Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which no registry
 * serves. No push service runs: it keeps the alias and stopped state that it is told.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;
    public static boolean pushStopped;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
