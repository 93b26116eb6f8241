package com.belneno.procuratorate.utils;

import com.tencent.common.utils.BaseSharedPreferenceUtils;

/**
 * 存储信息的工具类
 */
public class SharedPreferenceUtils extends BaseSharedPreferenceUtils {
}
