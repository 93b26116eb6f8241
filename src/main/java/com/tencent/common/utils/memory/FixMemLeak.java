/*
 * Reads three InputMethodManager fields by reflection and clears each one that points to a view
 * belonging to the given context. It is meant to run while that context is being destroyed.
 */
package com.tencent.common.utils.memory;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 页面销毁时断开InputMethodManager对其View的引用，避免Activity泄漏。
 */
public class FixMemLeak {

    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    /**
     * InputMethodManager持有的View属于context时置空；某个字段在当前系统版本上不存在就跳过。
     */
    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            // These private fields differ between Android versions. Catching Throwable covers a
            // missing field, refused access and hidden-API errors alike, and moves on to the next
            // name.
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // The identity check clears only views whose context is this exact object; a view
                // of another screen is left in place.
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // 该字段不存在或不可访问，跳过
            }
        }
    }
}
