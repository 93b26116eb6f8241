/*
 * Binds CommonQRShowActivity's QR image view by id and clears it again. The one-argument
 * constructor looks the view up in the window's decor view. unbind nulls the field and clears the
 * target first, so a second call throws.
 */
package com.belneno.procuratorate.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class CommonQRShowActivity_ViewBinding implements Unbinder {
  private CommonQRShowActivity target;

  @UiThread
  public CommonQRShowActivity_ViewBinding(CommonQRShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonQRShowActivity_ViewBinding(CommonQRShowActivity target, View source) {
    this.target = target;

    // This throws if the layout lacks qr_show_image or the view is not an AppCompatImageView.
    target.qrShowImage = Utils.findRequiredViewAsType(source, R.id.qr_show_image, "field 'qrShowImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQRShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrShowImage = null;
  }
}
