/*
 * Assigns CommonAgreementActivity's three bound view fields from a source view and clears them in
 * unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set. A missing id or a wrong view type makes the lookup throw, naming the field.
 * With no click bindings, unbind only nulls the fields and throws if it is called a second time.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class CommonAgreementActivity_ViewBinding implements Unbinder {
  private CommonAgreementActivity target;

  @UiThread
  public CommonAgreementActivity_ViewBinding(CommonAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAgreementActivity_ViewBinding(CommonAgreementActivity target, View source) {
    this.target = target;

    target.aboutTopContainer = Utils.findRequiredViewAsType(source, R.id.activity_else_agreement_about_top_container, "field 'aboutTopContainer'", LinearLayout.class);
    target.aboutUsVersionView = Utils.findRequiredViewAsType(source, R.id.activity_about_us_version_view, "field 'aboutUsVersionView'", AppCompatTextView.class);
    target.aboutUsDesc = Utils.findRequiredViewAsType(source, R.id.activity_about_us_desc, "field 'aboutUsDesc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutTopContainer = null;
    target.aboutUsVersionView = null;
    target.aboutUsDesc = null;
  }
}
