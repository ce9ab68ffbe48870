/*
 * Binds ReadDiscountFragment's seven view fields from the fragment's root view, and routes clicks
 * on the clear-all text and on the network-failure panel to the fragment's onClick through
 * debouncing listeners. Each lookup throws if its id is missing or the view has the wrong type.
 * The two clickable views are also kept here so unbind can remove their listeners after nulling
 * every bound field.
 */
package com.ixvebex.quickfind.ui.mine;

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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;

public class ReadDiscountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to detect a repeated call.
   */
  private ReadDiscountFragment target;

  private View tvClearAllView;

  private View llNetFailView;

  @UiThread
  public ReadDiscountFragment_ViewBinding(final ReadDiscountFragment target, View source) {
    this.target = target;

    View view;
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.xrv_readDiscount = Utils.findRequiredViewAsType(source, R.id.xrv_readDiscount, "field 'xrv_readDiscount'", XRecyclerView.class);
    // The field and the click handler share one lookup, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tv_clear_all' and method 'onClick'");
    target.tv_clear_all = Utils.castView(view, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
    tvClearAllView = view;
    // Drops rapid repeat clicks, so a double tap on clear-all sends one clear request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    llNetFailView = view;
    // The failure panel gets the same debounced routing, so a quick double tap starts one retry.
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
    ReadDiscountFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.xrv_readDiscount = null;
    target.tv_clear_all = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    // Detaches both click listeners, because each one holds a reference to the fragment; the kept
    // views are then released.
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    llNetFailView.setOnClickListener(null);
    llNetFailView = null;
  }
}
