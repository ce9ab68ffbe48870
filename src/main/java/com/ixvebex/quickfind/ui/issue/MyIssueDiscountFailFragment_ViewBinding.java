/*
 * Binds MyIssueDiscountFailFragment's annotated fields to the views found in source and forwards
 * ll_net_fail clicks to the fragment's onClick. The ll_net_fail view is kept so unbind can take
 * its listener off again. unbind throws if it runs twice, and otherwise sets every bound field to
 * null.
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

public class MyIssueDiscountFailFragment_ViewBinding implements Unbinder {
  private MyIssueDiscountFailFragment target;

  /**
   * Kept only so that unbind can reach ll_net_fail and remove the listener set below.
   */
  private View view2131231058;

  @UiThread
  public MyIssueDiscountFailFragment_ViewBinding(final MyIssueDiscountFailFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field when the id is missing or the view has a
    // different type.
    target.swipe_fail_discount = Utils.findRequiredViewAsType(source, R.id.swipe_fail_discount, "field 'swipe_fail_discount'", SwipeRecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    view2131231058 = view;
    // Debouncing drops rapid repeat taps, so a burst of taps reaches target.onClick once.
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
    MyIssueDiscountFailFragment target = this.target;
    // A null target means bindings were already cleared, which makes a second unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_fail_discount = null;
    target.swipe_refresh = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    // Removes the listener so the view stops holding the fragment.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
