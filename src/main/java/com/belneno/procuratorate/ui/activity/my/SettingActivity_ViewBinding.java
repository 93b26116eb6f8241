/*
 * Wires SettingActivity's views to its fields and to its click handling. The constructor looks up
 * each required view by id inside the given root and stores typed references on the activity. It
 * also attaches a debouncing listener that forwards every click to the one onViewClicked handler,
 * which must tell the views apart by the view it receives. Views that only take clicks are kept in
 * fields of this class so that unbind can detach their listeners later. Construction and unbind
 * run on the UI thread, and unbind may run only once.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.widget.switch_button.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each ...ClickView field keeps a view whose listener unbind must remove, including views the
   * activity has no field for.
   */
  private View forwardNewsClickView;

  private View cleanUpTheCacheClickView;

  private View newVersionUpdateClickView;

  private View signOutClickView;

  private View layoutCleanUpTheCacheClickView;

  private View aboutUsClickView;

  private View layoutNewVersionUpdateClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // AppCompatTextView; the quoted text only feeds that error message.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.activity_setting_account_name, "field 'accountName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvForwardNews, "field 'mTvForwardNews' and method 'onViewClicked'");
    // The switch is both stored on the activity and made clickable, so the same view backs the
    // field and the click handler.
    target.mTvForwardNews = Utils.castView(view, R.id.tvForwardNews, "field 'mTvForwardNews'", SwitchButton.class);
    forwardNewsClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCleanUpTheCache, "field 'mTvCleanUpTheCache' and method 'onViewClicked'");
    target.mTvCleanUpTheCache = Utils.castView(view, R.id.tvCleanUpTheCache, "field 'mTvCleanUpTheCache'", TextView.class);
    cleanUpTheCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewVersionUpdate, "field 'mTvNewVersionUpdate' and method 'onViewClicked'");
    target.mTvNewVersionUpdate = Utils.castView(view, R.id.tvNewVersionUpdate, "field 'mTvNewVersionUpdate'", TextView.class);
    newVersionUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignOut, "field 'mTvSignOut' and method 'onViewClicked'");
    target.mTvSignOut = Utils.castView(view, R.id.tvSignOut, "field 'mTvSignOut'", TextView.class);
    signOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound from here on only get a click listener; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.layoutCleanUpTheCache, "method 'onViewClicked'");
    layoutCleanUpTheCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "method 'onViewClicked'");
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNewVersionUpdate, "method 'onViewClicked'");
    layoutNewVersionUpdateClickView = view;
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
    SettingActivity target = this.target;
    // A second call fails fast instead of nulling fields on an activity that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners drops references both ways, so neither the
    // views nor this binding keep the activity reachable.
    target.accountName = null;
    target.mTvForwardNews = null;
    target.mTvCleanUpTheCache = null;
    target.mTvNewVersionUpdate = null;
    target.mTvSignOut = null;

    forwardNewsClickView.setOnClickListener(null);
    forwardNewsClickView = null;
    cleanUpTheCacheClickView.setOnClickListener(null);
    cleanUpTheCacheClickView = null;
    newVersionUpdateClickView.setOnClickListener(null);
    newVersionUpdateClickView = null;
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
    layoutCleanUpTheCacheClickView.setOnClickListener(null);
    layoutCleanUpTheCacheClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    layoutNewVersionUpdateClickView.setOnClickListener(null);
    layoutNewVersionUpdateClickView = null;
  }
}
