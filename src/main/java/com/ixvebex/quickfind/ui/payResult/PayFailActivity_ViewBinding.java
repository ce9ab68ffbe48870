/*
 * Assigns PayFailActivity's title bar field from the layout and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view.
 */
package com.ixvebex.quickfind.ui.payResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a
    // TitleBarLayout.
    target.tbl_pay_fail = Utils.findRequiredViewAsType(source, R.id.tbl_pay_fail, "field 'tbl_pay_fail'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_pay_fail = null;
  }
}
