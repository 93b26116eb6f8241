/*
 * Binds ConfirmDialog's ButterKnife fields and clicks. The constructor looks up three TextViews in
 * the dialog's root view and stores them in the dialog's fields. It routes both buttons' clicks to
 * onViewClicked through debouncing listeners. unbind reverses all of this: it clears the dialog's
 * fields, removes the listeners and drops the views it kept, and it may run only once.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class ConfirmDialog_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ConfirmDialog target;

    /**
     * The two buttons are kept here so that unbind can remove their listeners after the dialog's
     * fields have been cleared.
     */
    private View cancelButtonView;
    private View confirmButtonView;

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a TextView. The
        // description string names the field in that error.
        target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialogMessage, "field 'mDialogMessage'", TextView.class);
        View cancelButton = Utils.findRequiredView(source, R.id.dialogCancel, "field 'mDialogCancel' and method 'onViewClicked'");
        target.mDialogCancel = Utils.castView(cancelButton, R.id.dialogCancel, "field 'mDialogCancel'", TextView.class);
        this.cancelButtonView = cancelButton;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a double tap calls onViewClicked once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View confirmButton = Utils.findRequiredView(source, R.id.dialogConfirm, "field 'mDialogConfirm' and method 'onViewClicked'");
        target.mDialogConfirm = Utils.castView(confirmButton, R.id.dialogConfirm, "field 'mDialogConfirm'", TextView.class);
        this.confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogMessage = null;
        target.mDialogCancel = null;
        target.mDialogConfirm = null;

        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
    }
}
