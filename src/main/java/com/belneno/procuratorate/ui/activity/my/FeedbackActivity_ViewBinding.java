/*
 * Butter Knife binding for FeedbackActivity. It writes the edit text and recycler view into the
 * activity's fields and sends submit-button clicks to onClickedView through a debounced listener.
 * The button itself is kept only in this class, so that unbind can remove its listener. unbind
 * clears everything and throws if it is called a second time.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.common.view.CustomEditText;
import com.belneno.procuratorate.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The submit button has no field on the activity, so this is the only reference that unbind can
   * use to detach it.
   */
  private View submitBtnView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.activity_feedback_edit, "field 'feedbackEdit'", CustomEditText.class);
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_recycer_view, "field 'recycerView'", RecyclerView.class);
    // The description names only the method, because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.activity_feedback_submit_btn, "method 'onClickedView'");
    submitBtnView = view;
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
    FeedbackActivity target = this.target;
    // Guards against a double unbind, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEdit = null;
    target.recycerView = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
