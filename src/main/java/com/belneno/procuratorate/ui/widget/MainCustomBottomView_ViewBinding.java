/*
 * Looks up each view of MainCustomBottomView by id inside a source view, stores it in the matching
 * field, and clears those fields again on unbind. ButterKnife.bind(target, source) finds this
 * class from the target's class name and calls the two-argument constructor, so the ids and field
 * names here must stay in step with the @BindView fields.
 */
package com.belneno.procuratorate.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class MainCustomBottomView_ViewBinding implements Unbinder {
  private MainCustomBottomView target;

  @UiThread
  public MainCustomBottomView_ViewBinding(MainCustomBottomView target) {
    // Using the target itself as the source only works once the layout is already attached to it.
    this(target, target);
  }

  @UiThread
  public MainCustomBottomView_ViewBinding(MainCustomBottomView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type, so a layout change shows up here at bind time.
    target.mImageMain = Utils.findRequiredViewAsType(source, R.id.imageMain, "field 'mImageMain'", AppCompatImageView.class);
    target.mTextMain = Utils.findRequiredViewAsType(source, R.id.textMain, "field 'mTextMain'", AppCompatTextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'mLayoutMain'", LinearLayout.class);
    target.mLayoutInformation = Utils.findRequiredViewAsType(source, R.id.layoutInformation, "field 'mLayoutInformation'", RelativeLayout.class);
    target.mImageInformation = Utils.findRequiredViewAsType(source, R.id.imageInformation, "field 'mImageInformation'", AppCompatImageView.class);
    target.mTextInformation = Utils.findRequiredViewAsType(source, R.id.textInformation, "field 'mTextInformation'", AppCompatTextView.class);
    target.mImageResource = Utils.findRequiredViewAsType(source, R.id.imageResource, "field 'mImageResource'", AppCompatImageView.class);
    target.mTextResource = Utils.findRequiredViewAsType(source, R.id.textResource, "field 'mTextResource'", AppCompatTextView.class);
    target.mLayoutResource = Utils.findRequiredViewAsType(source, R.id.layoutResource, "field 'mLayoutResource'", LinearLayout.class);
    target.mImageMine = Utils.findRequiredViewAsType(source, R.id.imageMine, "field 'mImageMine'", AppCompatImageView.class);
    target.mTextMine = Utils.findRequiredViewAsType(source, R.id.textMine, "field 'mTextMine'", AppCompatTextView.class);
    target.mLayoutMine = Utils.findRequiredViewAsType(source, R.id.layoutMine, "field 'mLayoutMine'", LinearLayout.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'mIvRedDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCustomBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a second unbind fails at the check above
    // instead of clearing the fields again.
    this.target = null;

    // After this the target's tab fields are null, so a call such as clickChangeView would throw
    // until the view is bound again.
    target.mImageMain = null;
    target.mTextMain = null;
    target.mLayoutMain = null;
    target.mLayoutInformation = null;
    target.mImageInformation = null;
    target.mTextInformation = null;
    target.mImageResource = null;
    target.mTextResource = null;
    target.mLayoutResource = null;
    target.mImageMine = null;
    target.mTextMine = null;
    target.mLayoutMine = null;
    target.mIvRedDot = null;
  }
}
