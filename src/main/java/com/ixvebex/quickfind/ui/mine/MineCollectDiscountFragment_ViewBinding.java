/*
 * Binds MineCollectDiscountFragment's view fields to views found by id under a root view, and
 * sends clicks on ll_net_fail to the fragment's onViewClicked. The constructor fills the fields;
 * unbind clears them and removes the listener, and it may run only once per binding.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MineCollectDiscountFragment_ViewBinding implements Unbinder {
  private MineCollectDiscountFragment target;

  /**
   * Kept so unbind can still reach the clicked view and remove its listener after the fragment's
   * field has been nulled.
   */
  private View llNetFailView;

  @UiThread
  public MineCollectDiscountFragment_ViewBinding(final MineCollectDiscountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout and the field types must match.
    target.srl_collect_discount = Utils.findRequiredViewAsType(source, R.id.srl_collect_discount, "field 'srl_collect_discount'", SwipeRefreshLayout.class);
    target.xrv_discount_collect = Utils.findRequiredViewAsType(source, R.id.xrv_discount_collect, "field 'xrv_discount_collect'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onViewClicked'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    llNetFailView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap triggers only
    // one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
    target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
    target.tv_net_fail = Utils.findRequiredViewAsType(source, R.id.tv_net_fail, "field 'tv_net_fail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectDiscountFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_collect_discount = null;
    target.xrv_discount_collect = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.tv_net_fail = null;

    llNetFailView.setOnClickListener(null);
    llNetFailView = null;
  }
}
