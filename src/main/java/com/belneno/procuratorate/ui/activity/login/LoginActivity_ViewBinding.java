/*
 * ButterKnife view binding for LoginActivity. It finds each bound view under the given root, fills
 * the activity's fields, and sends clicks on six views to onViewClicked through debouncing
 * listeners. unbind, allowed only once, nulls those fields and removes all six listeners.
 */
package com.belneno.procuratorate.ui.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.common.view.CustomEditText;
import com.tencent.common.view.TimerButton;
import com.belneno.procuratorate.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View submitView;
  private View timerButtonView;
  private View registerView;
  private View visitorsLoginView;
  private View qqView;
  private View wechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, the window's decor view is the search root for every lookup
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout that
    // drops one of these ids fails here.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", CustomEditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", CustomEditText.class);
    target.mLayoutVerificationCode = Utils.findRequiredViewAsType(source, R.id.layoutVerificationCode, "field 'mLayoutVerificationCode'", RelativeLayout.class);
    // Views that are both a field and a click target are found once, cast to the field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timerButton, "field 'timerButton' and method 'onViewClicked'");
    target.timerButton = Utils.castView(view, R.id.timerButton, "field 'timerButton'", TimerButton.class);
    timerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'verificationCode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.tvRegister, "field 'registerBtn'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_visitors_login_btn, "field 'useVisitorsLoginBtn' and method 'onViewClicked'");
    target.useVisitorsLoginBtn = Utils.castView(view, R.id.use_visitors_login_btn, "field 'useVisitorsLoginBtn'", TextView.class);
    visitorsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.layoutPassword, "field 'passwordContainer'", RelativeLayout.class);
    // The third-party icons have no activity field, so they are looked up only to receive a
    // listener, and the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ivQQ, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWechat, "method 'onViewClicked'");
    wechatView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mEtPhone = null;
    target.mEtPassWord = null;
    target.mLayoutVerificationCode = null;
    target.mSubmit = null;
    target.timerButton = null;
    target.verificationCode = null;
    target.registerBtn = null;
    target.useVisitorsLoginBtn = null;
    target.passwordContainer = null;

    // Every listener set in the constructor is removed here, so a new click target added above
    // needs a matching removal here.
    submitView.setOnClickListener(null);
    submitView = null;
    timerButtonView.setOnClickListener(null);
    timerButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    visitorsLoginView.setOnClickListener(null);
    visitorsLoginView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
