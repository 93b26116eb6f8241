/*
 * Connects OpenLivingActivity to its layout, a screen built around a camera preview and a set of
 * control buttons. The constructor looks up each widget by id under a root view and writes it into
 * the activity's fields. It attaches debounced click listeners to eleven views, and all of them
 * forward to the activity's onClickedView. Any missing or wrongly typed view throws during
 * construction, so a returned binding is complete. A single unbind call later clears those fields,
 * removes the listeners and drops the stored views, and a repeated call throws.
 */
package com.belneno.procuratorate.ui.activity.living;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorterio.cloud.widget.SingleCameraView2;
import com.belneno.procuratorate.R;

public class OpenLivingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. A null value marks the binding as
   * already cleared.
   */
  private OpenLivingActivity target;

  /**
   * Stored so unbind can detach each listener. Only liveBtnView corresponds to an activity field
   * (mLiveBtn). The other ten, from backBtnView on, are reachable only through these fields.
   */
  private View liveBtnView;

  private View backBtnView;

  private View btnPublishView;

  private View switchCamBtnView;

  private View lightBtnView;

  private View beautyBtnView;

  private View switchLandBtnView;

  private View recordBtnView;

  private View filterChkBtnView;

  private View settingBtnView;

  private View liveDeleteBtnView;

  /**
   * Uses the window's decor view as the search root, so it is valid only after the content view is
   * set. Otherwise the first required lookup throws.
   */
  @UiThread
  public OpenLivingActivity_ViewBinding(OpenLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws on a missing id or a type mismatch, and the quoted description is
   * used in that message. Lookups stop at the first failure, so the activity may have some fields
   * set when construction throws.
   */
  @UiThread
  public OpenLivingActivity_ViewBinding(final OpenLivingActivity target, View source) {
    this.target = target;

    View view;
    target.livingContainer = Utils.findRequiredViewAsType(source, R.id.activity_open_living_container, "field 'livingContainer'", RelativeLayout.class);
    target.bgCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_open_living_bg_cover_img, "field 'bgCoverImg'", ImageView.class);
    target.livingMasking = Utils.findRequiredViewAsType(source, R.id.activity_open_living_masking, "field 'livingMasking'", LinearLayout.class);
    // cameraView2 is bound with the required lookup like every other field, so the layout must
    // contain a SingleCameraView2 at this id or construction fails.
    target.cameraView2 = Utils.findRequiredViewAsType(source, R.id.mgCameraView, "field 'cameraView2'", SingleCameraView2.class);
    target.livingHeaderImg = Utils.findRequiredViewAsType(source, R.id.activity_living_header_img, "field 'livingHeaderImg'", ImageView.class);
    target.livingPersonView = Utils.findRequiredViewAsType(source, R.id.activity_open_living_person_view, "field 'livingPersonView'", AppCompatTextView.class);
    target.livingRoomCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_open_living_room_cover_img, "field 'livingRoomCoverImg'", ImageView.class);
    target.livingTitleTop = Utils.findRequiredViewAsType(source, R.id.activity_open_living_title, "field 'livingTitleTop'", AppCompatTextView.class);
    target.livingTitleBottom = Utils.findRequiredViewAsType(source, R.id.activity_open_living_living_title, "field 'livingTitleBottom'", AppCompatTextView.class);
    target.livingDate = Utils.findRequiredViewAsType(source, R.id.activity_open_living_living_date, "field 'livingDate'", AppCompatTextView.class);
    target.openLivingBtn = Utils.findRequiredViewAsType(source, R.id.activity_open_living_btn_text, "field 'openLivingBtn'", AppCompatTextView.class);
    target.tv_live_in_time = Utils.findRequiredViewAsType(source, R.id.tv_live_in_time, "field 'tv_live_in_time'", TextView.class);
    // Fetched untyped and then cast so one view instance serves both the mLiveBtn field and the
    // click listener. The description names both.
    view = Utils.findRequiredView(source, R.id.start_live_btn, "field 'mLiveBtn' and method 'onClickedView'");
    target.mLiveBtn = Utils.castView(view, R.id.start_live_btn, "field 'mLiveBtn'", ImageView.class);
    liveBtnView = view;
    // The debouncing wrapper ignores a second click while the first is still being handled. The
    // captured target keeps the activity reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same handler with the clicked view, so onClickedView must
        // work out which control fired from that argument.
        target.onClickedView(p0);
      }
    });
    target.roomInfoContainer = Utils.findRequiredViewAsType(source, R.id.activity_open_living_room_info_container, "field 'roomInfoContainer'", RelativeLayout.class);
    target.rightControllContainer = Utils.findRequiredViewAsType(source, R.id.activity_ope_living_right_controll_container, "field 'rightControllContainer'", LinearLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.activity_open_living_bottom_container, "field 'bottomContainer'", RelativeLayout.class);
    target.livingDescView = Utils.findRequiredViewAsType(source, R.id.activity_open_living_living_desc, "field 'livingDescView'", AppCompatTextView.class);
    // The remaining controls have only a listener and no activity field, so no type is requested.
    view = Utils.findRequiredView(source, R.id.fragment_open_living_back_btn, "method 'onClickedView'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_open_living_btn, "method 'onClickedView'");
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_cam_btn, "method 'onClickedView'");
    switchCamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_light, "method 'onClickedView'");
    lightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty, "method 'onClickedView'");
    beautyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_land, "method 'onClickedView'");
    switchLandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClickedView'");
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_chk, "method 'onClickedView'");
    filterChkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClickedView'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live_delete, "method 'onClickedView'");
    liveDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  /**
   * Teardown runs once. target is copied and nulled first, so a second call hits the null check
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means activity code that runs after unbind sees null instead of
    // detached views.
    target.livingContainer = null;
    target.bgCoverImg = null;
    target.livingMasking = null;
    target.cameraView2 = null;
    target.livingHeaderImg = null;
    target.livingPersonView = null;
    target.livingRoomCoverImg = null;
    target.livingTitleTop = null;
    target.livingTitleBottom = null;
    target.livingDate = null;
    target.openLivingBtn = null;
    target.tv_live_in_time = null;
    target.mLiveBtn = null;
    target.roomInfoContainer = null;
    target.rightControllContainer = null;
    target.bottomContainer = null;
    target.livingDescView = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // stored view is dropped. These fields are non-null here, because a failed lookup would have
    // stopped construction.
    liveBtnView.setOnClickListener(null);
    liveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    switchCamBtnView.setOnClickListener(null);
    switchCamBtnView = null;
    lightBtnView.setOnClickListener(null);
    lightBtnView = null;
    beautyBtnView.setOnClickListener(null);
    beautyBtnView = null;
    switchLandBtnView.setOnClickListener(null);
    switchLandBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    filterChkBtnView.setOnClickListener(null);
    filterChkBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    liveDeleteBtnView.setOnClickListener(null);
    liveDeleteBtnView = null;
  }
}
