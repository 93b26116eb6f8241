/*
 * Butter Knife binding for RegisterActivity. The constructor finds each required view by id, casts
 * it and writes it into the activity's fields. It also attaches debounced click listeners that
 * send the timer button, submit and agreement-hint clicks to onViewClicked. The three clickable
 * views are also kept here so that unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.common.view.CustomEditText;
import com.tencent.common.view.TimerButton;
import com.belneno.procuratorate.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View timerButtonView;

  private View submitView;

  private View hintUserAgreementDescriptionView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted description appears in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", CustomEditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", CustomEditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'mEtVerificationCode'", CustomEditText.class);
    // This view is both bound to a field and wired to the click method, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.timerButton, "field 'mTimerButton' and method 'onViewClicked'");
    target.mTimerButton = Utils.castView(view, R.id.timerButton, "field 'mTimerButton'", TimerButton.class);
    timerButtonView = view;
    // The debouncing listener merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutForgetPassword = Utils.findRequiredViewAsType(source, R.id.layoutForgetPassword, "field 'mLayoutForgetPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutThirdPartyLogin = Utils.findRequiredViewAsType(source, R.id.layoutThirdPartyLogin, "field 'mLayoutThirdPartyLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.hint_user_agreement_description, "field 'mHintUserAgreementDescription' and method 'onViewClicked'");
    target.mHintUserAgreementDescription = Utils.castView(view, R.id.hint_user_agreement_description, "field 'mHintUserAgreementDescription'", TextView.class);
    hintUserAgreementDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails at the check above.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPassWord = null;
    target.mEtVerificationCode = null;
    target.mTimerButton = null;
    target.mLayoutForgetPassword = null;
    target.mSubmit = null;
    target.mLayoutThirdPartyLogin = null;
    target.mHintUserAgreementDescription = null;

    // Removing the listeners drops the references from the views back to the activity that the
    // anonymous classes hold.
    timerButtonView.setOnClickListener(null);
    timerButtonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    hintUserAgreementDescriptionView.setOnClickListener(null);
    hintUserAgreementDescriptionView = null;
  }
}
