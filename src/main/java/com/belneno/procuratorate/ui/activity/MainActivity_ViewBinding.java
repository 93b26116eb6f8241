/*
 * Binds and clears MainActivity's bottom bar. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches a given root. unbind nulls the field so the view
 * can be released.
 */
package com.belneno.procuratorate.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.widget.MainCustomBottomView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The bottom bar is required, so activity_main must contain it with this id and type.
    target.mMainBottomView = Utils.findRequiredViewAsType(source, R.id.main_bottom_view, "field 'mMainBottomView'", MainCustomBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainBottomView = null;
  }
}
