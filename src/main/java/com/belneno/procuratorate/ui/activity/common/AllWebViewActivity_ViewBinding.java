/*
 * Wires AllWebViewActivity's bound view fields and its click handler to views found under a source
 * view, and undoes this in unbind. The one-argument constructor searches the window's decor view,
 * so the content view must be set first. Each required lookup throws, naming the field or method,
 * when the id is missing or the view has the wrong type. Both clickable views route to
 * handleClickEvent through debouncing listeners, which drop clicks that arrive in quick
 * succession.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class AllWebViewActivity_ViewBinding implements Unbinder {
  private AllWebViewActivity target;

  private View returnBtnView;

  private View toolbarRightTextView;

  @UiThread
  public AllWebViewActivity_ViewBinding(AllWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllWebViewActivity_ViewBinding(final AllWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.all_web_view_box, "field 'mWebViewBox'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_all_web_view_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_all_web_bottom_empty_view, "field 'bottomEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returnBtn, "method 'handleClickEvent'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mToolbarRightText, "method 'handleClickEvent'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWebViewActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewBox = null;
    target.rootLayout = null;
    target.bottomEmptyView = null;

    // Removing the listeners drops the references they hold to the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
