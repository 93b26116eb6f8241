/*
 * Shows a privacy dialog fragment built only from its layout: initView and initData do nothing,
 * and the dialog sets no texts itself. Four clickable views, two buttons and two links, all share
 * one handler that forwards the clicked view.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;

/**
 * desc : 个人信息保护指引, 首次启动时弹出。
 * 同意、不同意两个按钮和《隐私政策》《用户服务协议》两个链接的点击都交给调用者的监听器,
 * 由调用者关闭对话框或打开协议页面。
 */
public class PersonalPrivacyDialog extends SimpleDialogFragment {

    private View.OnClickListener onClickListener;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_personal_privacy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @OnClick({R.id.personal_privacy_dialog_agree_btn, R.id.personal_privacy_dialog_no_agree_btn,
            R.id.personal_privacy_policy_agreement_text, R.id.service_agreement_text})
    public void onViewClicked(View view) {
        // The listener is set only by showDialog, so without it clicks do nothing.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * 监听器在show之前保存, 点击时读取。
     */
    public void showDialog(FragmentManager fm, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // The caller's listener tells the four views apart by their ids.
        show(fm, TAG);
    }
}
