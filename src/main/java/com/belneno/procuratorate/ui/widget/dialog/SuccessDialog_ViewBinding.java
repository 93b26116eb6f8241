/*
 * Binds SuccessDialog's three view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the typed view. unbind nulls the same fields
 * and may run only once.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class SuccessDialog_ViewBinding implements Unbinder {

    private SuccessDialog target;

    @UiThread
    public SuccessDialog_ViewBinding(SuccessDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, quoting the field name, if the id is absent or the view
        // has the wrong type.
        target.mSuccessImage = Utils.findRequiredViewAsType(source, R.id.successImage, "field 'mSuccessImage'", ImageView.class);
        target.mSuccessContent = Utils.findRequiredViewAsType(source, R.id.successContent, "field 'mSuccessContent'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any second unbind hit the check above and throw.
        this.target = null;

        target.mSuccessImage = null;
        target.mSuccessContent = null;
        target.mTvTips = null;
    }
}
