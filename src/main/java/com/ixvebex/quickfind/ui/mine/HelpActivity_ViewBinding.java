/*
 * Fills HelpActivity's tbl_help field with the required title bar from the window and clears it on
 * unbind; there are no click bindings.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Throws if tbl_help is missing or is not a TitleBarLayout.
    target.tbl_help = Utils.findRequiredViewAsType(source, R.id.tbl_help, "field 'tbl_help'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // target doubles as the bound flag: if unbind is called twice, the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_help = null;
  }
}
