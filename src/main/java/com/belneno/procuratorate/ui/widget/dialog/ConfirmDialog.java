/*
 * Shows a message with two buttons in a dialog fragment. showDialog stores the texts and the
 * listener, then adds the fragment. initView later copies the texts into the views that
 * ButterKnife binds. Both buttons share one handler, which passes the clicked view unchanged to
 * the caller's listener, so the caller tells the buttons apart by id.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;

/**
 * desc : 确认框, 一段提示文字加取消、确定两个按钮。
 * 两个按钮的点击(R.id.dialogCancel / R.id.dialogConfirm)都交给调用者的监听器, 由调用者关闭对话框。
 */
public class ConfirmDialog extends SimpleDialogFragment {

    @BindView(R.id.dialogMessage)
    TextView mDialogMessage;
    @BindView(R.id.dialogCancel)
    TextView mDialogCancel;
    @BindView(R.id.dialogConfirm)
    TextView mDialogConfirm;

    private String message = "";
    private String cancelText = "";
    private String confirmText = "";
    /**
     * Null until showDialog sets it, and clicks are ignored while it is null.
     */
    private View.OnClickListener onClickListener;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_confirm;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        mDialogMessage.setText(message);
        mDialogCancel.setText(cancelText);
        mDialogConfirm.setText(confirmText);
    }

    @OnClick({R.id.dialogCancel, R.id.dialogConfirm})
    public void onViewClicked(View view) {
        // 不在这里关闭, 调用者根据id处理并dismiss
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * 文字和监听器在show之前保存, initView和点击时读取。
     */
    public void showDialog(FragmentManager fm, String message, String cancelText, String confirmText,
                           View.OnClickListener onClickListener) {
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.onClickListener = onClickListener;
        // The fragment is added under TAG, and its views are created only later. That is why the
        // texts must already be in the fields at this point.
        show(fm, TAG);
    }
}
