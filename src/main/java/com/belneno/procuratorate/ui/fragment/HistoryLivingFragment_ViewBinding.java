/*
 * Binds the fragment's refresh layout and recycler view from the inflated layout by id, failing if
 * either is missing or of the wrong type, and unbind clears both fields again.
 */
package com.belneno.procuratorate.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belneno.procuratorate.R;

public class HistoryLivingFragment_ViewBinding implements Unbinder {
  private HistoryLivingFragment target;

  @UiThread
  public HistoryLivingFragment_ViewBinding(HistoryLivingFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.simpleRecycler = Utils.findRequiredViewAsType(source, R.id.simpleRecycler, "field 'simpleRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind throw instead of clearing the
    // fields twice.
    HistoryLivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.simpleRecycler = null;
  }
}
