/*
 * Wires VersionUpdateDialog to its layout. It assigns the content, version, cancel and confirm
 * views to the dialog's fields and routes clicks on cancel, confirm and the separate update button
 * to onViewClicked. The three clickable views are also kept here so unbind can remove their
 * listeners. After unbind, target is null and a second unbind throws.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {

    private VersionUpdateDialog target;

    /**
     * Held only so unbind can detach the click listeners. The update view has no matching field on
     * the dialog, so this is its only reference.
     */
    private View cancelButtonView;
    private View confirmButtonView;
    private View updateButtonView;

    @UiThread
    public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
        this.target = target;

        target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_version_upload_content, "field 'mDialogContent'", TextView.class);
        target.versionCodeView = Utils.findRequiredViewAsType(source, R.id.dialog_version_upload_version_code, "field 'versionCodeView'", AppCompatTextView.class);
        // findRequiredView and castView are separate steps so the same View can be both assigned
        // to a field and given a listener.
        View cancelButton = Utils.findRequiredView(source, R.id.dialog_version_upload_cancel_btn, "field 'mDialogCancel' and method 'onViewClicked'");
        target.mDialogCancel = Utils.castView(cancelButton, R.id.dialog_version_upload_cancel_btn, "field 'mDialogCancel'", TextView.class);
        this.cancelButtonView = cancelButton;
        // DebouncingOnClickListener drops a tap that arrives while a previous debounced click is
        // still pending, so a quick double tap gives one onViewClicked.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View confirmButton = Utils.findRequiredView(source, R.id.dialog_version_upload_confirm_btn, "field 'mDialogConfirm' and method 'onViewClicked'");
        target.mDialogConfirm = Utils.castView(confirmButton, R.id.dialog_version_upload_confirm_btn, "field 'mDialogConfirm'", TextView.class);
        this.confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only a listener is attached here, so the description names just the method.
        View updateButton = Utils.findRequiredView(source, R.id.dialog_version_update_btn, "method 'onViewClicked'");
        this.updateButtonView = updateButton;
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionUpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the check above.
        this.target = null;

        target.mDialogContent = null;
        target.versionCodeView = null;
        target.mDialogCancel = null;
        target.mDialogConfirm = null;

        // Removing the listeners stops these views from holding the dialog through the anonymous
        // classes.
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
        this.updateButtonView.setOnClickListener(null);
        this.updateButtonView = null;
    }
}
