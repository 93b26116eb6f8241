/*
 * Wires the fragment's pager, tab layout and title view by id and routes clicks on the right-hand
 * button to handleClickEvent; unbind reverses both. The button view is kept in rightBtnView so its
 * listener can be removed later, since the fragment holds no field for it.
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

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View rightBtnView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.commonTabViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_common_tab_list_fragment_title, "field 'fragmentTitle'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.fragment_common_tab_right_btn, "method 'handleClickEvent'");
    rightBtnView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before its re-enable
    // task runs on the main thread, so a quick double tap calls handleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // Fails on a second unbind; removing the click listener stops the button from calling back
    // into a fragment whose fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.fragmentTitle = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
