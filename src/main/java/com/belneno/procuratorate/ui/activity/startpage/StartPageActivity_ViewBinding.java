/*
 * Binds StartPageActivity's four view fields to views in its layout and sends clicks on
 * tvCountDown through a debouncing listener to onClickedView. The one-argument constructor
 * searches the window's decor view, so content must already be set. unbind clears the fields and
 * the listener and works only once.
 */
package com.belneno.procuratorate.ui.activity.startpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.gallery.views.BannerViewPager;
import com.belneno.procuratorate.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  private View view7f09032e;

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    // The decor view contains the whole content hierarchy, so all four ids can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageActivity_ViewBinding(final StartPageActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutStartPage = Utils.findRequiredViewAsType(source, R.id.layoutStartPage, "field 'mLayoutStartPage'", RelativeLayout.class);
    target.mAdvertisingBanner = Utils.findRequiredViewAsType(source, R.id.advertisingBanner, "field 'mAdvertisingBanner'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvCountDown, "field 'mTvCountDown' and method 'onClickedView'");
    target.mTvCountDown = Utils.castView(view, R.id.tvCountDown, "field 'mTvCountDown'", TextView.class);
    // Kept so unbind can remove the click listener from this same view.
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedView(clickedView);
      }
    });
    target.mLayoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'mLayoutAdvertising'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPageActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutStartPage = null;
    target.mAdvertisingBanner = null;
    target.mTvCountDown = null;
    target.mLayoutAdvertising = null;

    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
  }
}
