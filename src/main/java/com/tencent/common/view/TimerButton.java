/*
 * Runs a once-a-second countdown on the main thread with a Runnable that reposts itself, and keeps
 * the original text so it can be restored. startTimer saves that state, disables the view and
 * schedules the first tick. Each tick redraws the count or, at zero, calls clearTimer, which also
 * runs when the view is detached.
 */
package com.tencent.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.common.R;

/**
 * 获取短信验证码按钮：startTimer后不可点击，每秒显示剩余秒数，60秒后恢复原文字；clearTimer立即停止并恢复。
 */
public class TimerButton extends AppCompatTextView {

    /**
     * 倒计时总秒数
     */
    private static final int TOTAL_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mNormalText;
    private int mRemainSeconds;
    private boolean mCounting = false;

    /**
     * Trace: startTimer shows 60, the following ticks show 59 down to 1, and the 60th tick reaches
     * 0 and clears, about 60 s after the start.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainSeconds--;
            if (mRemainSeconds <= 0) {
                clearTimer();
            } else {
                showRemain();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public TimerButton(Context context) {
        super(context);
        init();
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        // The default label is applied only when the layout gave no text.
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.timer_button_get_code);
        }
    }

    /**
     * 开始60秒倒计时；正在倒计时时不重新开始。
     */
    public void startTimer() {
        if (mCounting) {
            return;
        }
        mCounting = true;
        // The current text is saved so that clearTimer can restore whatever label the layout or
        // caller had set.
        mNormalText = getText();
        mRemainSeconds = TOTAL_SECONDS;
        setEnabled(false);
        showRemain();
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * 停止倒计时，恢复原文字并可再次点击。
     */
    public void clearTimer() {
        // Removing the pending tick first stops a queued run from changing the text after the
        // reset. Enabling happens even when no countdown was running.
        mHandler.removeCallbacks(mTick);
        if (mCounting) {
            mCounting = false;
            setText(mNormalText);
        }
        setEnabled(true);
    }

    /**
     * 倒计时中点击无效（禁用状态下程序调用performClick也不响应）。
     */
    @Override
    public boolean performClick() {
        if (mCounting) {
            return false;
        }
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面销毁时停掉计时，避免Handler继续持有页面
        clearTimer();
        super.onDetachedFromWindow();
    }

    private void showRemain() {
        setText(getResources().getString(R.string.timer_button_countdown, mRemainSeconds));
    }
}
