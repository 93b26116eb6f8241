/*
 * Base for dialogs. onCreateView inflates the subclass layout, binds ButterKnife, then calls
 * initView and initData, and onDestroyView unbinds. Every onStart applies the window styling from
 * showFillet and alpha. When a DialogTimeOverBack is set, the first onStart posts timeOverRunnable
 * on a main-thread Handler; it dismisses the dialog if the fragment is still added and then calls
 * the callback.
 */
package com.tencent.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗基类：子类给出布局(getContentViewId)，创建视图时绑定ButterKnife，再依次调用initView和initData。
 * 窗口居中、宽高随内容；setShowFillet决定是否用白色圆角背景（false时背景透明，由布局自己画），
 * setAlpha设置背后的遮罩深浅。
 * 设置了DialogTimeOverBack的弹窗显示1.5秒后自动关闭并回调TimeOver（如绑定成功提示）。
 */
public abstract class SimpleDialogFragment extends DialogFragment {

    /**
     * 自动关闭的延时(ms)，与其他成功提示一致
     */
    private static final long TIME_OVER_DELAY = 1500;

    /**
     * Holds the simple name of the concrete subclass, not of this base class.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Unbinder mUnbinder;
    private boolean showFillet = true;
    private float alpha = 0.5f;
    private DialogTimeOverBack dialogTimeOverBack;
    private boolean timerStarted = false;

    private final Runnable timeOverRunnable = new Runnable() {
        @Override
        public void run() {
            // The isAdded check skips dismissing a fragment that is already removed, and
            // dismissAllowingStateLoss lets it close even after the state was saved. The callback
            // fires either way.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
            if (dialogTimeOverBack != null) {
                dialogTimeOverBack.TimeOver();
            }
        }
    };

    protected abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(savedInstanceState), container, false);
        // Binding before initView means the annotated fields are ready when subclasses use them.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (showFillet) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                // The 8 dp radius is converted to pixels; for example, density 3 gives 24 px.
                background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                window.setBackgroundDrawable(background);
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // alpha defaults to 0.5, which half-darkens the screen behind the dialog.
            window.setDimAmount(alpha);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 只在第一次显示时开始计时，页面切回前台不重新计时
        if (dialogTimeOverBack != null && !timerStarted) {
            timerStarted = true;
            mHandler.postDelayed(timeOverRunnable, TIME_OVER_DELAY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Set to null so that a repeated onDestroyView does not unbind a second time.
            mUnbinder = null;
        }
    }

    /**
     * 是否显示白色圆角背景，show之前或initView里调用。
     */
    public void setShowFillet(boolean showFillet) {
        // Read only in onStart; a change made while the dialog is showing applies at the next
        // onStart.
        this.showFillet = showFillet;
    }

    /**
     * 弹窗背后遮罩的深浅，0为不变暗，1为全黑。
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * 为false时返回键和点击外部都不能关闭弹窗，只能由弹窗自己的按钮关闭。
     */
    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * 自动关闭计时所用的Handler；页面销毁时可用removeCallbacksAndMessages(null)取消尚未执行的TimeOver。
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * 设置后弹窗显示1.5秒自动关闭并回调TimeOver，需在show之前设置。
     */
    public void setDialogTimeOverBack(DialogTimeOverBack dialogTimeOverBack) {
        // Read in onStart: the timer starts at the first onStart that finds this set.
        this.dialogTimeOverBack = dialogTimeOverBack;
    }

    public interface DialogTimeOverBack {
        void TimeOver();
    }
}
