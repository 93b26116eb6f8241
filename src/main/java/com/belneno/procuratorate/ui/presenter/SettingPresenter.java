/*
 * Handles log-out: loginOut shows a confirmation dialog with this presenter as its click listener.
 * Confirming closes the dialog and logs out through LoginUtils; cancelling only closes it.
 */
package com.belneno.procuratorate.ui.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.contract.SettingContract;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.utils.LoginUtils;

public class SettingPresenter extends SettingContract.AbstractSettingPresenter implements View.OnClickListener {
    private LoginUtils mLoginUtils;
    /**
     * Holds the open dialog so onClick can dismiss it; it is set back to null on dismissal.
     */
    private ConfirmDialog mConfirmDialog;

    public SettingPresenter(AppCompatActivity activity) {
        super(activity);
        mLoginUtils = new LoginUtils(mContext);
    }

    @Override
    public void initData() {

    }

    /**
     * Ids other than cancel and confirm are ignored. The dialog is closed before logout starts.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.dialogCancel) {
            if (id == R.id.dialogConfirm) {
                dismissSubmitDialog();
                mLoginUtils.loginOut("");
            }
        } else {
            dismissSubmitDialog();
        }
    }

    @Override
    public void loginOut() {
        // A new dialog is made on each call, replacing any earlier reference.
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.showDialog(mContext.getSupportFragmentManager(), mContext.getResources().getString(R.string.whether_to_log_out),
                mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.confirm), this);
    }

    /**
     * The null check makes a repeated dismissal do nothing.
     */
    private void dismissSubmitDialog() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }
}
