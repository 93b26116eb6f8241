/*
 * Connects InformationListFragment's four view fields to views in its layout and clears them
 * again. The constructor looks each view up by id and expected class in source and assigns it to
 * the target, with findRequiredViewAsType throwing when a view is missing or of the wrong type.
 * unbind nulls those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.belneno.procuratorate.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.gallery.views.BannerViewPager;
import com.belneno.procuratorate.R;

public class InformationListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private InformationListFragment target;

  @UiThread
  public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the view cannot be found or
    // cast.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simpleRecycler, "field 'recyclerView'", RecyclerView.class);
    target.livingBanner = Utils.findRequiredViewAsType(source, R.id.information_list_top_banner, "field 'livingBanner'", BannerViewPager.class);
    target.defaultBannerLayout = Utils.findRequiredViewAsType(source, R.id.defaultBannerLayout, "field 'defaultBannerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind reaches the check above and
    // throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.livingBanner = null;
    target.defaultBannerLayout = null;
  }
}
