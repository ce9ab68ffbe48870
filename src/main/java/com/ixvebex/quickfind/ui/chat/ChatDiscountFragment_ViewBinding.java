/*
 * Binds a swipe refresh layout and an item layout of ChatDiscountFragment by id into its fields,
 * failing at once if either view is missing; unbind clears them and may run only once.
 */
package com.ixvebex.quickfind.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class ChatDiscountFragment_ViewBinding implements Unbinder {
  private ChatDiscountFragment target;

  @UiThread
  public ChatDiscountFragment_ViewBinding(ChatDiscountFragment target, View source) {
    this.target = target;

    target.srl_chat_discount = Utils.findRequiredViewAsType(source, R.id.srl_chat_discount, "field 'srl_chat_discount'", SwipeRefreshLayout.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDiscountFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_chat_discount = null;
    target.rl_item = null;
  }
}
