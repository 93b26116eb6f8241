/*
 * Connects CommonSearchActivity's annotated fields and click handler to its layout views, and
 * undoes that on unbind. The constructor looks up the edit text, refresh layout and recycler by id
 * and stores them into the activity, then attaches debounced click listeners to the back and
 * search buttons that both call onClickedView. It keeps those two buttons so that unbind can
 * detach their listeners and clear the activity's view fields.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.common.view.CustomEditText;
import com.belneno.procuratorate.R;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  private CommonSearchActivity target;

  private View view7f09007f;

  private View view7f090081;

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at once.
    target.keywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_list_edit_view, "field 'keywordEditText'", CustomEditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.simpleRecycler = Utils.findRequiredViewAsType(source, R.id.simpleRecycler, "field 'simpleRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_search_list_back_btn, "method 'onClickedView'");
    view7f09007f = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
    // onClickedView can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_list_search_btn, "method 'onClickedView'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordEditText = null;
    target.smartRefreshLayout = null;
    target.simpleRecycler = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
