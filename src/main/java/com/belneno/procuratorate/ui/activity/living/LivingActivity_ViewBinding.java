/*
 * Connects LivingActivity to its layout: each widget the activity uses is looked up by id from a
 * root view and stored in the activity's fields, and eleven clickable views get listeners that all
 * forward to the activity's onClickedView. The constructor does all lookups at once and throws if
 * any id is missing or has the wrong widget type, so a returned binding always holds a full set of
 * non-null references. Those references stay until unbind runs once. Unbind clears the activity's
 * fields, detaches every listener and drops the stored views, and a second call throws.
 */
package com.belneno.procuratorate.ui.activity.living;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.widget.switch_button.SwitchButton;

public class LivingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private LivingActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. Four of them
   * (topEmptyLayout, sendBtn, topCloseBtn, fullScreenBtn) are also stored on the activity. The
   * other seven, from closeBtnView onward, have no activity field, so these fields are the only
   * handle to them.
   */
  private View topEmptyLayoutView;

  private View sendBtnView;

  private View topCloseBtnView;

  private View fullScreenBtnView;

  private View closeBtnView;

  private View shareBtnView;

  private View sendCommentBtnView;

  private View expressionBtnView;

  private View emojiSendBtnView;

  private View endBackBtnView;

  private View emptyBackBtnView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view.
   * Before that none of the ids are present, and the first required lookup throws.
   */
  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter sets the root that every id is searched under. Lookups run in the order
   * written, and the first failure aborts construction, so a half-bound object is never returned.
   */
  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view is not of
    // the requested class. The quoted description ("field 'headerImg'") is used only to word that
    // error.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.activity_living_header_img, "field 'headerImg'", ImageView.class);
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.livingPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.activity_living_top_container, "field 'topContainer'", RelativeLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.activity_living_bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.livingTitle = Utils.findRequiredViewAsType(source, R.id.activity_living_title, "field 'livingTitle'", AppCompatTextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.open_comment_switch_button, "field 'switchButton'", SwitchButton.class);
    target.livingCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_living_cover_img, "field 'livingCoverImg'", ImageView.class);
    target.commentRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_living_comment_recycer_view, "field 'commentRecycerView'", RecyclerView.class);
    target.bottomEditContainer = Utils.findRequiredViewAsType(source, R.id.bottom_comment_dialog_input_container, "field 'bottomEditContainer'", RelativeLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_dialog_edit, "field 'editView'", AppCompatEditText.class);
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.bottom_comment_dialog_bottom_emoji_container, "field 'emojiContainer'", LinearLayout.class);
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_dialog_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.total_comment_panel_ll, "field 'linearLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.total_comment_panel_vp, "field 'viewPager'", ViewPager.class);
    // This view needs both a typed activity field and a click listener. It is therefore fetched
    // untyped first, then cast, and the same instance is kept for the listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bottom_comment_dialog_top_empty_layout, "field 'topEmptyLayout' and method 'onClickedView'");
    target.topEmptyLayout = Utils.castView(view, R.id.bottom_comment_dialog_top_empty_layout, "field 'topEmptyLayout'", AppCompatTextView.class);
    topEmptyLayoutView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap calls the handler once. The anonymous class captures the final
    // target, so each view holds a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to this one handler with the clicked view, so onClickedView
        // must tell the eleven sources apart from that argument.
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_comment_dialog_send_btn, "field 'sendBtn' and method 'onClickedView'");
    target.sendBtn = Utils.castView(view, R.id.bottom_comment_dialog_send_btn, "field 'sendBtn'", AppCompatTextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.bottomInputContainer = Utils.findRequiredViewAsType(source, R.id.activity_living_bottom_input_container, "field 'bottomInputContainer'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_living_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.livingEndRootLayout = Utils.findRequiredViewAsType(source, R.id.living_end_root_layout, "field 'livingEndRootLayout'", RelativeLayout.class);
    target.headerImgTwo = Utils.findRequiredViewAsType(source, R.id.activity_living_header_img_two, "field 'headerImgTwo'", ImageView.class);
    target.livingPersonName = Utils.findRequiredViewAsType(source, R.id.activity_living_person_name, "field 'livingPersonName'", AppCompatTextView.class);
    target.coverImgTwo = Utils.findRequiredViewAsType(source, R.id.activity_living_cover_img_two, "field 'coverImgTwo'", ImageView.class);
    target.livingTitleTwo = Utils.findRequiredViewAsType(source, R.id.activity_living_title_two, "field 'livingTitleTwo'", AppCompatTextView.class);
    target.coverImgThree = Utils.findRequiredViewAsType(source, R.id.activity_living_cover_img_three, "field 'coverImgThree'", ImageView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.activity_living_frame_container, "field 'frameContainer'", FrameLayout.class);
    target.emptyRootLayout = Utils.findRequiredViewAsType(source, R.id.living_empty_root_layout, "field 'emptyRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_living_top_close_btn, "field 'topCloseBtn' and method 'onClickedView'");
    target.topCloseBtn = Utils.castView(view, R.id.activity_living_top_close_btn, "field 'topCloseBtn'", ImageView.class);
    topCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_living_full_screen_btn, "field 'fullScreenBtn' and method 'onClickedView'");
    target.fullScreenBtn = Utils.castView(view, R.id.activity_living_full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // From here on the views have only a listener and no activity field. The lookup therefore asks
    // for no type and no cast.
    view = Utils.findRequiredView(source, R.id.activity_living_close_btn, "method 'onClickedView'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_living_share_btn, "method 'onClickedView'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_living_send_comment_btn, "method 'onClickedView'");
    sendCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_comment_dialog_expression_btn, "method 'onClickedView'");
    expressionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_comment_emoji_send_btn, "method 'onClickedView'");
    emojiSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_end_back_btn, "method 'onClickedView'");
    endBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_empty_back_btn, "method 'onClickedView'");
    emptyBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  /**
   * One-shot teardown. The first call copies target, nulls the field, then clears everything. A
   * second call finds target null and throws "Bindings already cleared." instead of touching views
   * a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any later access from activity code after unbind
    // sees null rather than a detached view.
    target.headerImg = null;
    target.superPlayerView = null;
    target.topContainer = null;
    target.bottomContainer = null;
    target.livingTitle = null;
    target.switchButton = null;
    target.livingCoverImg = null;
    target.commentRecycerView = null;
    target.bottomEditContainer = null;
    target.editView = null;
    target.emojiContainer = null;
    target.bottomEmptyLayout = null;
    target.linearLayout = null;
    target.viewPager = null;
    target.topEmptyLayout = null;
    target.sendBtn = null;
    target.bottomInputContainer = null;
    target.rootLayout = null;
    target.livingEndRootLayout = null;
    target.headerImgTwo = null;
    target.livingPersonName = null;
    target.coverImgTwo = null;
    target.livingTitleTwo = null;
    target.coverImgThree = null;
    target.frameContainer = null;
    target.emptyRootLayout = null;
    target.topCloseBtn = null;
    target.fullScreenBtn = null;

    // The listeners are removed because each one holds the activity through its captured target.
    // None of these fields can be null here, because the constructor throws before returning if
    // any lookup fails.
    topEmptyLayoutView.setOnClickListener(null);
    topEmptyLayoutView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    topCloseBtnView.setOnClickListener(null);
    topCloseBtnView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    sendCommentBtnView.setOnClickListener(null);
    sendCommentBtnView = null;
    expressionBtnView.setOnClickListener(null);
    expressionBtnView = null;
    emojiSendBtnView.setOnClickListener(null);
    emojiSendBtnView = null;
    endBackBtnView.setOnClickListener(null);
    endBackBtnView = null;
    emptyBackBtnView.setOnClickListener(null);
    emptyBackBtnView = null;
  }
}
