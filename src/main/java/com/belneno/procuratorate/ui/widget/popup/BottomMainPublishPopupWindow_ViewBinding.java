/*
 * Connects a BottomMainPublishPopupWindow to views found in an inflated source view. The
 * constructor fills the target's four view fields and gives three of them click listeners that
 * forward to onViewClicked. unbind clears the fields and those listeners, and a second unbind
 * throws.
 */
package com.belneno.procuratorate.ui.widget.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class BottomMainPublishPopupWindow_ViewBinding implements Unbinder {
    private BottomMainPublishPopupWindow target;

    /**
     * Each holds one of the three clickable layouts, kept only so unbind can remove its listener.
     */
    private View view2131296720;
    private View view2131296722;
    private View view2131296721;

    @UiThread
    public BottomMainPublishPopupWindow_ViewBinding(final BottomMainPublishPopupWindow target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the source has no view with the id; otherwise the view is
        // cast, stored on the target and wired.
        view = Utils.findRequiredView(source, R.id.layoutPublishDemand, "field 'mLayoutPublishDemand' and method 'onViewClicked'");
        target.mLayoutPublishDemand = Utils.castView(view, R.id.layoutPublishDemand, "field 'mLayoutPublishDemand'", LinearLayout.class);
        view2131296720 = view;
        // The debouncing listener drops further clicks until the main thread has moved past the
        // first one, so onViewClicked sees one per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPublishSeeding, "field 'mLayoutPublishSeeding' and method 'onViewClicked'");
        target.mLayoutPublishSeeding = Utils.castView(view, R.id.layoutPublishSeeding, "field 'mLayoutPublishSeeding'", LinearLayout.class);
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPublishOrder, "field 'mLayoutPublishOrder' and method 'onViewClicked'");
        target.mLayoutPublishOrder = Utils.castView(view, R.id.layoutPublishOrder, "field 'mLayoutPublishOrder'", LinearLayout.class);
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The end text view is bound without a listener, so unbind only has to clear its field.
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'mTvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomMainPublishPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a repeated call fails the check above instead
        // of touching views that were already nulled.
        this.target = null;

        target.mLayoutPublishDemand = null;
        target.mLayoutPublishSeeding = null;
        target.mLayoutPublishOrder = null;
        target.mTvEnd = null;

        // Removing the listeners stops the layouts from reaching the target through them once the
        // bindings are cleared.
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
    }
}
