/*
 * Binds MineCollectWorkFragment's view fields to views found by id under a root view, and sends
 * clicks on both ll_net_fail and tv_net_fail to the fragment's onViewClicked, which tells them
 * apart by view id. The constructor fills every field. unbind nulls the fields, removes both click
 * listeners, and throws if the binding was already cleared.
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

public class MineCollectWorkFragment_ViewBinding implements Unbinder {
  private MineCollectWorkFragment target;

  /**
   * Kept, like tvNetFailView, so unbind can remove the listener after the fragment's fields are
   * nulled.
   */
  private View llNetFailView;

  private View tvNetFailView;

  @UiThread
  public MineCollectWorkFragment_ViewBinding(final MineCollectWorkFragment target, View source) {
    this.target = target;

    View view;
    target.srl_collect_work = Utils.findRequiredViewAsType(source, R.id.srl_collect_work, "field 'srl_collect_work'", SwipeRefreshLayout.class);
    target.xrv_work_collect = Utils.findRequiredViewAsType(source, R.id.xrv_work_collect, "field 'xrv_work_collect'", SwipeRecyclerView.class);
    // The plain lookup followed by castView keeps the raw view for the listener while still
    // checking its type.
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onViewClicked'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    llNetFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
    target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_net_fail, "field 'tv_net_fail' and method 'onViewClicked'");
    target.tv_net_fail = Utils.castView(view, R.id.tv_net_fail, "field 'tv_net_fail'", TextView.class);
    tvNetFailView = view;
    // Each view gets its own debouncing listener, which passes the clicked view on so the switch
    // in onViewClicked can match its id.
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
    MineCollectWorkFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_collect_work = null;
    target.xrv_work_collect = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.tv_net_fail = null;

    // The listeners are removed through the kept views, since the fragment's fields were already
    // nulled above.
    llNetFailView.setOnClickListener(null);
    llNetFailView = null;
    tvNetFailView.setOnClickListener(null);
    tvNetFailView = null;
  }
}
