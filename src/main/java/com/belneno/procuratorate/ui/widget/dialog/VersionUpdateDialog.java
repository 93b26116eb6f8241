/*
 * Shows an app-update prompt with the version description and number, and reports the user's
 * choice to a caller-supplied listener. showDialog stores the version data and the listener, then
 * shows the dialog. initView fills the text views from that data. onViewClicked maps the three
 * clickable ids to cancel or confirm and does not dismiss the dialog itself.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.VersionBean;

public class VersionUpdateDialog extends SimpleDialogFragment {

    @BindView(R.id.dialog_version_upload_content)
    TextView mDialogContent;
    @BindView(R.id.dialog_version_upload_version_code)
    AppCompatTextView versionCodeView;
    @BindView(R.id.dialog_version_upload_cancel_btn)
    TextView mDialogCancel;
    @BindView(R.id.dialog_version_upload_confirm_btn)
    TextView mDialogConfirm;

    /**
     * Set only through showDialog; if it is null, initView leaves the layout's own text.
     */
    private VersionBean.DataBean versionInfoBean;
    private VersionUpdateListener versionUpdateListener;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_version_update;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        setShowFillet(false);

        // Without version data, both text views keep their layout text.
        if (this.versionInfoBean == null) {
            return;
        }
        // Each view is checked for null before use, so an unbound view is skipped rather than
        // crashing.
        if (mDialogContent != null) {
            mDialogContent.setText(this.versionInfoBean.getAppVersionDesc());
        }
        if (versionCodeView != null) {
            // Prefixes the version with v; for example, appVersion 2.3.1 shows as v2.3.1.
            versionCodeView.setText("v" + this.versionInfoBean.getAppVersion());
        }
    }

    /**
     * Three ids are bound here. The update button has no field but triggers the same confirm path.
     */
    @OnClick({R.id.dialog_version_upload_cancel_btn, R.id.dialog_version_upload_confirm_btn,
            R.id.dialog_version_update_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_version_upload_cancel_btn:
                // With no listener, a tap does nothing.
                if (this.versionUpdateListener != null) {
                    this.versionUpdateListener.onCancelListen();
                }
                break;
            // Falls through so the update and confirm buttons both call onConfirmListen.
            case R.id.dialog_version_update_btn:
            case R.id.dialog_version_upload_confirm_btn:
                if (this.versionUpdateListener != null) {
                    this.versionUpdateListener.onConfirmListen();
                }
                break;
            default:
                break;
        }
    }

    public void showDialog(FragmentManager dialogManage, VersionBean.DataBean versionInfoBean,VersionUpdateListener versionUpdateListener) {
        this.versionInfoBean = versionInfoBean;
        this.versionUpdateListener = versionUpdateListener;
        show(dialogManage, TAG);
    }

    /**
     * Callbacks for the two outcomes; confirm fires from either the confirm or the update button.
     */
    public interface VersionUpdateListener {
        void onCancelListen();
        void onConfirmListen();
    }

}
