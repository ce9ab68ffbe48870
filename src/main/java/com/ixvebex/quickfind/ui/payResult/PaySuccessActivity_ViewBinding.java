/*
 * Assigns PaySuccessActivity's title bar field from the layout and clears it again on unbind. The
 * one-argument constructor looks in the activity window's decor view, and the other looks in
 * whatever root view it is given.
 */
package com.ixvebex.quickfind.ui.payResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message if the id is absent or the view is of another
    // type.
    target.tbl_pay_success = Utils.findRequiredViewAsType(source, R.id.tbl_pay_success, "field 'tbl_pay_success'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Only the first unbind gets past this check, since it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_pay_success = null;
  }
}
