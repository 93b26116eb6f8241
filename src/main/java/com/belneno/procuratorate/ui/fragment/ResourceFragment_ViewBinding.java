/*
 * Connects a ResourceFragment to its view pager, tab layout and title text, and sends clicks on
 * the right-hand button to handleClickEvent through a debouncing listener. unbind() clears those
 * fields and detaches the listener, and it throws if it is called a second time.
 */
package com.belneno.procuratorate.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belneno.procuratorate.R;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  private View rightBtnView;

  @UiThread
  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.commonTabViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_common_tab_list_fragment_title, "field 'fragmentTitle'", AppCompatTextView.class);
    // The right button has no fragment field, so its view is kept here just so unbind() can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.fragment_common_tab_right_btn, "method 'handleClickEvent'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceFragment target = this.target;
    // target is null after the first unbind, so a second call fails here instead of dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.fragmentTitle = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
