/*
 * Adds nothing; its inherited getInstance still returns the base class singleton.
 */
package com.tencent.common.utils;

public class SharedPreferenceUtils extends BaseSharedPreferenceUtils {
}
