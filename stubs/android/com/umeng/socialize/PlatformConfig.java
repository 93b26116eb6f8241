/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which no registry serves: takes
 * the platform app keys; no platform SDK here uses them.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
