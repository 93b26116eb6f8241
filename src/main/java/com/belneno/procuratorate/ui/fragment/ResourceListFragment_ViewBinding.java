/*
 * Connects a ResourceListFragment to its refresh layout and its recycler view. The fragment has no
 * click bindings, so unbind() only nulls those two fields, and it throws if the bindings have
 * already been cleared.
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

public class ResourceListFragment_ViewBinding implements Unbinder {
  private ResourceListFragment target;

  @UiThread
  public ResourceListFragment_ViewBinding(ResourceListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simpleRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListFragment target = this.target;
    // A second unbind finds target null and throws here, instead of writing to the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
