/*
 * ButterKnife view binding for BindPhoneNumberOrForgetPasswordActivity. The constructor looks up
 * each bound view under the given root, assigns it to the activity's field, and wires the code and
 * submit buttons to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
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

public class BindPhoneNumberOrForgetPasswordActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberOrForgetPasswordActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them without another lookup.
   */
  private View timerButtonView;
  private View submitView;

  @UiThread
  public BindPhoneNumberOrForgetPasswordActivity_ViewBinding(
      BindPhoneNumberOrForgetPasswordActivity target) {
    // With only the activity given, the window's decor view is the search root, so every bound id
    // must exist somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberOrForgetPasswordActivity_ViewBinding(
      final BindPhoneNumberOrForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails here rather than later with a null field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", CustomEditText.class);
    target.mLayoutPassword = Utils.findRequiredViewAsType(source, R.id.layoutPassword, "field 'mLayoutPassword'", RelativeLayout.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'mEtVerificationCode'", CustomEditText.class);
    // The timer button is both a field and a click target, so it is found once, cast to
    // TimerButton, and then given a listener.
    view = Utils.findRequiredView(source, R.id.timerButton, "field 'mTimerButton' and method 'onViewClicked'");
    target.mTimerButton = Utils.castView(view, R.id.timerButton, "field 'mTimerButton'", TimerButton.class);
    timerButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutVerificationCode = Utils.findRequiredViewAsType(source, R.id.layoutVerificationCode, "field 'mLayoutVerificationCode'", RelativeLayout.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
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
    // The third-party icons are bound as fields only, with no listener, because the activity's
    // OnClick list names just the code and submit buttons.
    target.mIvQQ = Utils.findRequiredViewAsType(source, R.id.ivQQ, "field 'mIvQQ'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'mIvWechat'", ImageView.class);
    target.mLayoutThirdPartyLogin = Utils.findRequiredViewAsType(source, R.id.layoutThirdPartyLogin, "field 'mLayoutThirdPartyLogin'", ConstraintLayout.class);
    target.mHintUserAgreementDescription = Utils.findRequiredViewAsType(source, R.id.hint_user_agreement_description, "field 'mHintUserAgreementDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberOrForgetPasswordActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so it no longer holds the
    // view tree after unbind.
    target.mEtPhone = null;
    target.mLayoutPassword = null;
    target.mEtVerificationCode = null;
    target.mTimerButton = null;
    target.mLayoutVerificationCode = null;
    target.mTvRegister = null;
    target.mLayoutForgetPassword = null;
    target.mSubmit = null;
    target.mIvQQ = null;
    target.mIvWechat = null;
    target.mLayoutThirdPartyLogin = null;
    target.mHintUserAgreementDescription = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    timerButtonView.setOnClickListener(null);
    timerButtonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
