/*
 * Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), which no registry serves: keeps
 * what it is given.
 */
package com.umeng.socialize;

public class UMShareConfig {
    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
