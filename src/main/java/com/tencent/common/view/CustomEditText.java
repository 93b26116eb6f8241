/*
 * Gives layouts one shared input type; all three constructors pass straight through, so XML
 * attributes and styles behave exactly as for AppCompatEditText.
 */
package com.tencent.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 项目统一使用的输入框（登录、注册、绑定手机、搜索、意见反馈），样式由各布局指定。
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
