/*
 * Holds constants shared across the app: the server base address, the login path, the codes that
 * server results are compared against, key names for user info and beauty-dialog values, bitrate
 * presets in bits per second, and message codes for beauty, filter and setting notices.
 */
package com.belneno.procuratorate.constact;

public class SysConstant {

    public final static String ADDRESS_OF_SERVER="http://api.migucloud.com";
    /**响应码*/
    public static final String RESULT_CODE_SUCCESS = "0";
    /**响应失败*/
    public static final String RESULT_CODE_FAILURE = "get result fail";
    /**返回成功 正常*/
    public static final String RESPONSE_RET_SUCCESS = "0000";

    // user info key word

    // appid    APPKEY
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";

    /**用户ID*/
    public static final String UID = "uid";
    /**用户名称*/
    public static final String UNAME = "uname";
    /**密码*/
    public static final String PASSWD = "passwd";

    /**网络认证地址*/
    public static final String LOGIN_AUTHORIZATION = "/a0/user/auth";

    /**码率设置 360p*/
    public static final int SETTING_360p = 100000;
    /**码率设置 480p*/
    public static final int SETTING_480p = 400000;
    /**码率设置 标清*/
    public static final int SETTING_STANDARD = 600000;
    /**码率设置 720p*/
    public static final int SETTING_720p = 1200000;
    /**码率设置 1080p*/
    public static final int SETTING_1080p = 1500000;

    // 美颜对话框传值
    public static final String BEAUTYTY_PROGRESS = "progress";
    /**
     * Readers must use this constant rather than retyping the key, because the stored spelling
     * differs from the constant's name.
     */
    public static final String BEAUTYTY_POSITION = "poition";
    /**
     * Codes 101, 102 and 103 are distinct, so one int tells beauty, filter and setting notices
     * apart.
     */
    public static final int NOTIFY_BEAUTYTY = 101;
    public static final int NOTIFY_FILTER = 102;
    public static final int NOTIFY_SETTING = 103;
}
