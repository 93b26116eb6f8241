/*
 * Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), which no registry serves: takes
 * the settings; UMShareAPI behaves the same whatever they are.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
