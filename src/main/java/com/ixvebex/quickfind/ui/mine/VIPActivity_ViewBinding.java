/*
 * Assigns VIPActivity's four view fields and sends clicks on the remaining-time and submit texts
 * to onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener later. unbind clears the activity fields, removes both listeners, and throws if it is
 * called a second time.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * Holds the remaining-time view so unbind can remove its click listener.
   */
  private View view2131231591;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131231568;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    target.tblVip = Utils.findRequiredViewAsType(source, R.id.tbl_vip, "field 'tblVip'", TitleBarLayout.class);
    View view;
    // Looked up first as a plain View so the same object can be cast into the field and also be
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_vip_remainTime, "field 'tvVipRemainTime' and method 'onViewClicked'");
    target.tvVipRemainTime = Utils.castView(view, R.id.tv_vip_remainTime, "field 'tvVipRemainTime'", TextView.class);
    view2131231591 = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvVipMeal = Utils.findRequiredViewAsType(source, R.id.rlv_vip_meal, "field 'rlvVipMeal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_license, "field 'tvSubmitLicense' and method 'onViewClicked'");
    target.tvSubmitLicense = Utils.castView(view, R.id.tv_submit_license, "field 'tvSubmitLicense'", TextView.class);
    view2131231568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind stop at the check above.
    this.target = null;

    target.tblVip = null;
    target.tvVipRemainTime = null;
    target.rlvVipMeal = null;
    target.tvSubmitLicense = null;

    // Removing the listeners means the views no longer reach the activity through them after
    // unbind.
    view2131231591.setOnClickListener(null);
    view2131231591 = null;
    view2131231568.setOnClickListener(null);
    view2131231568 = null;
  }
}
