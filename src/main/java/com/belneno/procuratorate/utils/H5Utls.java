/*
 * Helpers for data passed to in-app web pages. One reads the data query parameter of a URL, and
 * two read one key from JSON object text.
 */
package com.belneno.procuratorate.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class H5Utls {
    public static String getDataFromUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Gives "" for an empty url, a missing or empty data parameter, or any parse exception, so
        // it never returns null.
        try {
            String data = Uri.parse(url).getQueryParameter("data");
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Json数据，判断key取值
     *
     * @param <T>
     * @param json
     * @param key
     * @return
     */
    public static <T> T getValueByKey(String json, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, Object> temp = JSON.parseObject(json, Map.class);
        if (temp != null && temp.containsKey(key)) {
            // The cast to T is unchecked, so a wrong T fails only where the caller uses the value.
            return (T) temp.get(key);
        }
        return null;
    }
    public static String getValueByKeyNew(String json, String key) {
        return JSONObject.parseObject(json).getString(key);
    }
}
