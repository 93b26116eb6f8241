/*
 * Connects PersonalPrivacyDialog's four clickable views to its onViewClicked handler. The
 * constructor finds each required view in the dialog's root and gives it a debouncing click
 * listener. It keeps each view so that unbind can remove that listener later. unbind clears target
 * first, so a second call throws, and then detaches and drops all four views.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class PersonalPrivacyDialog_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind, so a null target marks the binding as already
     * released.
     */
    private PersonalPrivacyDialog target;

    /**
     * Each of these four views is held only so that its listener can be cleared in unbind.
     */
    private View agreeButtonView;
    private View noAgreeButtonView;
    private View policyTextView;
    private View serviceTextView;

    @UiThread
    public PersonalPrivacyDialog_ViewBinding(final PersonalPrivacyDialog target, View source) {
        this.target = target;

        // Only click handlers are bound; the dialog keeps no field for these views.
        View agreeButton = Utils.findRequiredView(source, R.id.personal_privacy_dialog_agree_btn, "method 'onViewClicked'");
        this.agreeButtonView = agreeButton;
        // Debouncing keeps a quick double tap from reaching onViewClicked twice.
        agreeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the single handler can tell the four views
                // apart by id.
                target.onViewClicked(p0);
            }
        });

        // Throws if the layout lacks this id, and the error names onViewClicked as the method that
        // needed the view.
        View noAgreeButton = Utils.findRequiredView(source, R.id.personal_privacy_dialog_no_agree_btn, "method 'onViewClicked'");
        this.noAgreeButtonView = noAgreeButton;
        noAgreeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View policyText = Utils.findRequiredView(source, R.id.personal_privacy_policy_agreement_text, "method 'onViewClicked'");
        this.policyTextView = policyText;
        policyText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View serviceText = Utils.findRequiredView(source, R.id.service_agreement_text, "method 'onViewClicked'");
        this.serviceTextView = serviceText;
        serviceText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // This check comes before target is cleared, so a second unbind throws
        // IllegalStateException.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener holds the dialog. Removing the listeners stops the views from
        // keeping the dialog reachable.
        this.agreeButtonView.setOnClickListener(null);
        this.agreeButtonView = null;
        this.noAgreeButtonView.setOnClickListener(null);
        this.noAgreeButtonView = null;
        this.policyTextView.setOnClickListener(null);
        this.policyTextView = null;
        this.serviceTextView.setOnClickListener(null);
        this.serviceTextView = null;
    }
}
