/*
 * Connects MyIssueWorkCheckFragment's view fields to an inflated layout and sends taps on
 * ll_net_fail to its onClick. Every lookup is required, so a missing id or a view of the wrong
 * type throws while the binding is being built. unbind undoes all of it exactly once.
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

public class MyIssueWorkCheckFragment_ViewBinding implements Unbinder {
  private MyIssueWorkCheckFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been set to
   * null.
   */
  private View view2131231058;

  @UiThread
  public MyIssueWorkCheckFragment_ViewBinding(final MyIssueWorkCheckFragment target, View source) {
    this.target = target;

    View view;
    target.swipe_check_work = Utils.findRequiredViewAsType(source, R.id.swipe_check_work, "field 'swipe_check_work'", SwipeRecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    // One lookup fills the field and also carries the click. The error text names both, so a
    // failure points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    view2131231058 = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap cannot send two retries.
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
    MyIssueWorkCheckFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_check_work = null;
    target.swipe_refresh = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    // Removing the listener lets the view stop holding a reference to the fragment.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
