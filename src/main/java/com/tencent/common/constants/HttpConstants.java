/*
 * Collects network values: a fixed remote base address, three bundled-asset page addresses, a
 * timeout, a cache name and numeric response codes, plus four mutable strings. getUrlPath builds
 * addresses from whatever BASE_HOST holds at the moment of the call.
 */
package com.tencent.common.constants;

public class HttpConstants {

    public static final String BASE_ALBB = "http://live-appserver-sh.alivecdn.com/";


    public static final String BASE_LOCAL_HTML_URL = "file:///android_asset/dist/index.html";

    public static final String BASE_LOCAL_HTML_RESOURCE_URL = "file:///android_asset/dist/resource.html";
    public static final String BASE_LOCAL_HTML_VIDEO_URL = "file:///android_asset/dist/video.html";

    /**
     * Not final, so any code may reassign these at run time, and readers get the current value
     * rather than a compile-time copy.
     */
    public static String BASE_URL = "";

    public static String BASE_HOST = "";

    public static String PRODUCT_NAME = "";

    public static String H5_LOCAL_HOST = "";

    /**
     * Joins with no separator added: "a/" plus "b" gives "a/b", so exactly one side should carry
     * the slash. A null path appends the text null.
     */
    public static String getUrlPath(String urlPath) {
        return BASE_HOST + urlPath;
    }

    /**
     * 链接超时
     */
    public static final long TIME_OUT = 15000;

    public static final String CACHE = "MyCache";


    /**
     * 请求访问成功
     */
    public static final int RESPONSE_CODE_200 = 200;
    /**
     * 请求访问成功
     */
    public static final int RESPONSE_CODE_2001 = 2001;
    /**
     * 服务器错误
     */
    public static final int RESPONSE_CODE_500 = 500;
    /**
     * 手机号或密码错误
     */
    public static final int RESPONSE_CODE_700 = 700;

    /**
     * 已注销
     */
    public static final int RESPONSE_CODE_701 = 701;
    /**
     * 未注册
     */
    public static final int RESPONSE_CODE_702 = 702;
}
