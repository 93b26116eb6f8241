/*
 * Binds HistoryActivity's refresh layout and recycler view by id and clears them again. The
 * one-argument constructor looks both views up in the window's decor view, and each lookup throws
 * if the id is missing or the view has another type. unbind clears the target before nulling the
 * fields, so a second call throws IllegalStateException.
 */
package com.belneno.procuratorate.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belneno.procuratorate.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.simpleRecycler = Utils.findRequiredViewAsType(source, R.id.simpleRecycler, "field 'simpleRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields stops the activity from holding its views after unbinding.
    target.smartRefreshLayout = null;
    target.simpleRecycler = null;
  }
}
