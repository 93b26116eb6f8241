/*
 * Binds EmojiFragment's grid from the given root view and clears it on unbind. Unlike the activity
 * binding, it has only the constructor that takes an explicit root.
 */
package com.belneno.procuratorate.ui.fragment.emoji;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belneno.procuratorate.R;

public class EmojiFragment_ViewBinding implements Unbinder {
  private EmojiFragment target;

  @UiThread
  public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
    this.target = target;

    // fragment_emoji must hold the grid under this id, or binding fails.
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_emoji_recycler, "field 'emojiRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeat call fails the check above.
    this.target = null;

    target.emojiRecycler = null;
  }
}
