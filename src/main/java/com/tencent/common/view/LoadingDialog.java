/*
 * Shows a small, transparent, undimmed loading window from a fixed layout. A cancel by the user is
 * reported to an optional listener, and the dialog is always shown under one fixed tag.
 */
package com.tencent.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.common.R;

/**
 * 加载中弹窗：转圈加“加载中...”。按返回键可取消，取消时通知OnDialogCancelListener（用于取消请求）；
 * 点击外部不关闭。
 */
public class LoadingDialog extends DialogFragment {

    private static final String TAG = "LoadingDialog";

    private OnDialogCancelListener mCancelListener;

    public LoadingDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its look is set here. A transparent background
        // and zero dim leave only the layout visible, and wrap-content sizing keeps the window as
        // small as its content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps are ignored, while Back still cancels because cancelable stays at its
            // default.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    public void setDialogCancelListener(OnDialogCancelListener listener) {
        this.mCancelListener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Dialog calls onCancel for Back but not for dismiss(), so the listener hears only user
        // cancels, not closes made by code.
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }
}
