/*
 * Static regex checks whose patterns are anchored at both ends, so the whole input must match;
 * null returns false.
 */
package com.tencent.common.utils;

import java.util.regex.Pattern;

/**
 * 手机号和密码格式校验。
 */
public class PhoneUtils {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字。
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 密码：6-16位字母或数字。
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPassword(String password) {
        // For example, "abc123" passes, while "abc 123" or a 17-character string fails.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
