/*
 * Connects MyIssueDiscountCheckFragment's view fields to the views with matching ids in the given
 * layout and sends clicks on the network-failure view to the fragment's onClick. The constructor
 * sets every field and the one click listener; unbind clears the same fields, detaches that
 * listener and can run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.ixvebex.quickfind.ui.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyIssueDiscountCheckFragment_ViewBinding implements Unbinder {
  private MyIssueDiscountCheckFragment target;

  /**
   * Holds the clickable view so unbind can detach its listener after the fragment's own field has
   * been cleared.
   */
  private View view2131231058;

  @UiThread
  public MyIssueDiscountCheckFragment_ViewBinding(final MyIssueDiscountCheckFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // so the layout must contain each of these ids with matching view classes.
    target.swipe_check_discount = Utils.findRequiredViewAsType(source, R.id.swipe_check_discount, "field 'swipe_check_discount'", SwipeRecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    view2131231058 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier one has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
    target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIssueDiscountCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any second unbind fail at the check above.
    this.target = null;

    target.swipe_check_discount = null;
    target.swipe_refresh = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
