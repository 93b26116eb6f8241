/*
 * Binds the three text views of SystemMessageDetailActivity by id and nulls them on unbind. A
 * second unbind throws because the first clears the stored target. Binding must run on the UI
 * thread.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailActivity target;

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not an AppCompatTextView, so a layout change
    // that drops one fails when the screen is bound rather than on first use.
    target.messageTitleView = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitleView'", AppCompatTextView.class);
    target.messageDateTimeView = Utils.findRequiredViewAsType(source, R.id.message_date_time, "field 'messageDateTimeView'", AppCompatTextView.class);
    target.messageContentView = Utils.findRequiredViewAsType(source, R.id.message_content_view, "field 'messageContentView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; there are no listeners to remove.
    target.messageTitleView = null;
    target.messageDateTimeView = null;
    target.messageContentView = null;
  }
}
