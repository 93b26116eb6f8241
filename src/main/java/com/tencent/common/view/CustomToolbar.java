/*
 * Looks up its three child views once inflation finishes and then offers small setters for the
 * usual back-button-plus-title look.
 */
package com.tencent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.R;

/**
 * 页面顶部标题栏（activity_base里的customToolbar）：左边返回按钮returnBtn，中间标题mToolbarTitle，
 * 右边文字按钮mToolbarRightText，三个子View写在activity_base里。
 */
public class CustomToolbar extends RelativeLayout {

    private View mReturnBtn;
    private TextView mTitleView;
    private TextView mRightTextView;

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, so the lookup happens here. If the layout
        // lacks one of the ids, that field stays null and the setters below skip that view.
        mReturnBtn = findViewById(R.id.returnBtn);
        mTitleView = findViewById(R.id.mToolbarTitle);
        mRightTextView = findViewById(R.id.mToolbarRightText);
    }

    /**
     * 默认样式：显示返回按钮和居中标题；title为null时显示空标题。
     */
    public void setToolbarDefault(String title) {
        // Only shows the back button and sets the title; the right-hand text is left as it is.
        if (mReturnBtn != null) {
            mReturnBtn.setVisibility(VISIBLE);
        }
        if (mTitleView != null) {
            mTitleView.setText(title == null ? "" : title);
        }
    }

    /**
     * 标题和右侧文字的颜色。
     */
    public void setToolbarDefaultColor(int color) {
        if (mTitleView != null) {
            mTitleView.setTextColor(color);
        }
        if (mRightTextView != null) {
            mRightTextView.setTextColor(color);
        }
    }

    /**
     * 返回按钮（id returnBtn）
     */
    public View getReturnBtn() {
        // Returns null before inflation or when the layout has no returnBtn.
        return mReturnBtn;
    }
}
