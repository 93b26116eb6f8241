/*
 * Connects a MyselfFragment to the views in its layout and forwards their clicks. The constructor
 * finds each required view by id, stores the typed ones in the fragment's fields, and gives each
 * clickable view a debouncing listener that passes the clicked view to target.onViewClicked. The
 * binding keeps its own reference to every clickable view so that unbind() can detach the
 * listeners later. unbind() may run only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.belneno.procuratorate.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null in unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private MyselfFragment target;

  /**
   * Each of these references is held only so unbind() can remove the listener. Some buttons, such
   * as the WeChat one, have no matching fragment field, so the binding is the only place their
   * view is kept.
   */
  private View userHeadView;

  private View userNameView;

  private View openLivingBtnView;

  private View wechatBtnView;

  private View qqBtnView;

  private View phoneBtnView;

  private View userFeedbackBtnView;

  private View systemMessageBtnView;

  private View lookHistoryBtnView;

  private View systemSettingBtnView;

  private View netLookLiveBtnView;

  private View downloadQrcodeBtnView;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this call throws an exception whose message includes
    // the description string. A layout that loses the id therefore fails here, at bind time, and
    // not later as a null field.
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_head, "field 'userHead' and method 'onViewClicked'");
    // Checks that the found view really is an ImageView before it is assigned, so a type mismatch
    // in the layout also fails during binding.
    target.userHead = Utils.castView(view, R.id.fragment_mine_user_head, "field 'userHead'", ImageView.class);
    userHeadView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the view that was clicked, so the
        // fragment must decide which button was pressed from that argument.
        target.onViewClicked(p0);
      }
    });
    // These views are only bound to fields and have no listener, so the binding keeps no separate
    // reference to them.
    target.defaultHeader = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_default_head, "field 'defaultHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.fragment_mine_user_name, "field 'userName'", AppCompatTextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginBtnGroup = Utils.findRequiredViewAsType(source, R.id.fragment_main_login_btn_group, "field 'loginBtnGroup'", LinearLayout.class);
    target.loginHint = Utils.findRequiredViewAsType(source, R.id.fragment_main_login_hint, "field 'loginHint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_open_living_btn, "field 'openLivingBtn' and method 'onViewClicked'");
    target.openLivingBtn = Utils.castView(view, R.id.fragment_mine_open_living_btn, "field 'openLivingBtn'", LinearLayout.class);
    openLivingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired to the click handler only and is never stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_mine_wechat_btn, "method 'onViewClicked'");
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_qq_btn, "method 'onViewClicked'");
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_phone_btn, "method 'onViewClicked'");
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_feedback_btn, "method 'onViewClicked'");
    userFeedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_system_message_btn, "method 'onViewClicked'");
    systemMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_look_history_btn, "method 'onViewClicked'");
    lookHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_system_setting_btn, "method 'onViewClicked'");
    systemSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_net_look_live_btn, "method 'onViewClicked'");
    netLookLiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_download_qrcode_btn, "method 'onViewClicked'");
    downloadQrcodeBtnView = view;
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
    MyselfFragment target = this.target;
    // Guards against a second unbind. Without it, the listener fields below would already be null
    // and the calls on them would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views after its layout is
    // gone.
    target.userHead = null;
    target.defaultHeader = null;
    target.userName = null;
    target.loginBtnGroup = null;
    target.loginHint = null;
    target.openLivingBtn = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    openLivingBtnView.setOnClickListener(null);
    openLivingBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    userFeedbackBtnView.setOnClickListener(null);
    userFeedbackBtnView = null;
    systemMessageBtnView.setOnClickListener(null);
    systemMessageBtnView = null;
    lookHistoryBtnView.setOnClickListener(null);
    lookHistoryBtnView = null;
    systemSettingBtnView.setOnClickListener(null);
    systemSettingBtnView = null;
    netLookLiveBtnView.setOnClickListener(null);
    netLookLiveBtnView = null;
    downloadQrcodeBtnView.setOnClickListener(null);
    downloadQrcodeBtnView = null;
  }
}
