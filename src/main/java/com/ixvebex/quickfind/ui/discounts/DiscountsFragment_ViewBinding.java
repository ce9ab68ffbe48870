/*
 * Looks up the discounts fragment's views in a given root view, stores them in the fragment's
 * fields, and sends clicks on seven of them to the fragment's single onClick(View) handler. The
 * constructor does every lookup in one pass, so the fragment's fields hold views only after it has
 * run. unbind() undoes the work by nulling those fields and removing the listeners, using the View
 * references kept in the private fields. A binding can be released only once: a second unbind()
 * call throws IllegalStateException.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release all bound
 * views through the single unbind() call.
 */
public class DiscountsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a later unbind() call
   * detects that the bindings are already cleared.
   */
  private DiscountsFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind() can still reach it to
   * remove its listener after the fragment's fields have been nulled.
   */
  private View flDiscountAddressView;
  private View ivIssueDiscountView;
  private View llSearchDiscountView;
  private View tvDiscountSearchView;
  private View llNewDiscountView;
  private View llReadDiscountView;
  private View llNetFailView;

  /**
   * Runs on the main thread because it reads the view tree and attaches click listeners.
   */
  @UiThread
  public DiscountsFragment_ViewBinding(final DiscountsFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener.
    // Views that only need a field skip it and go through findRequiredViewAsType.
    View view;
    // findRequiredViewAsType fails with an exception that carries the quoted description when the
    // id is absent or the view is not of the requested class. A mismatch between the layout and
    // the fragment therefore surfaces at bind time, not later as a null field.
    target.srl_discount =
        Utils.findRequiredViewAsType(source, R.id.srl_discount, "field 'srl_discount'",
            VpSwipeRefreshLayout.class);
    target.abl_discount =
        Utils.findRequiredViewAsType(source, R.id.abl_discount, "field 'abl_discount'",
            AppBarLayout.class);
    // A two-step lookup (find, then castView) is used because the same untyped View is also needed
    // for the listener and the kept reference. The error text names both the field and onClick, so
    // a failure shows everything that depends on this id.
    view =
        Utils.findRequiredView(source, R.id.fl_discount_address, "field 'fl_discount_address' and "
            + "method 'onClick'");
    target.fl_discount_address =
        Utils.castView(view, R.id.fl_discount_address, "field 'fl_discount_address'",
            FrameLayout.class);
    flDiscountAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread handles its next posted task, so a rapid double tap reaches onClick once.
    // All seven clickable views share target.onClick, which receives the clicked view and has to
    // tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_discount_address =
        Utils.findRequiredViewAsType(source, R.id.tv_discount_address, "field "
            + "'tv_discount_address'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.iv_issue_discount, "field 'iv_issue_discount' and "
            + "method 'onClick'");
    target.iv_issue_discount =
        Utils.castView(view, R.id.iv_issue_discount, "field 'iv_issue_discount'",
            ImageView.class);
    ivIssueDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.ll_search_discount, "field 'll_search_discount' and "
            + "method 'onClick'");
    target.ll_search_discount =
        Utils.castView(view, R.id.ll_search_discount, "field 'll_search_discount'",
            LinearLayout.class);
    llSearchDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_discount_search, "field 'tv_discount_search' and "
            + "method 'onClick'");
    target.tv_discount_search =
        Utils.castView(view, R.id.tv_discount_search, "field 'tv_discount_search'",
            TextView.class);
    tvDiscountSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner_discount =
        Utils.findRequiredViewAsType(source, R.id.banner_discount, "field 'banner_discount'",
            Banner.class);
    target.pager_discount_select =
        Utils.findRequiredViewAsType(source, R.id.pager_discount_select, "field "
            + "'pager_discount_select'", ViewPager.class);
    target.ll_discount_dot =
        Utils.findRequiredViewAsType(source, R.id.ll_discount_dot, "field 'll_discount_dot'",
            LinearLayout.class);
    view =
        Utils.findRequiredView(source, R.id.ll_new_discount, "field 'll_new_discount' and method "
            + "'onClick'");
    target.ll_new_discount =
        Utils.castView(view, R.id.ll_new_discount, "field 'll_new_discount'",
            LinearLayout.class);
    llNewDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_new_discount =
        Utils.findRequiredViewAsType(source, R.id.iv_new_discount, "field 'iv_new_discount'",
            ImageView.class);
    target.tv_new_discount =
        Utils.findRequiredViewAsType(source, R.id.tv_new_discount, "field 'tv_new_discount'",
            TextView.class);
    // Bound as a plain View without a type check, so any view class at this id is accepted.
    target.view_new_discount =
        Utils.findRequiredView(source, R.id.view_new_discount, "field 'view_new_discount'");
    view =
        Utils.findRequiredView(source, R.id.ll_read_discount, "field 'll_read_discount' and "
            + "method 'onClick'");
    target.ll_read_discount =
        Utils.castView(view, R.id.ll_read_discount, "field 'll_read_discount'",
            LinearLayout.class);
    llReadDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_read_discount =
        Utils.findRequiredViewAsType(source, R.id.iv_read_discount, "field 'iv_read_discount'",
            ImageView.class);
    target.tv_read_discount =
        Utils.findRequiredViewAsType(source, R.id.tv_read_discount, "field 'tv_read_discount'",
            TextView.class);
    target.view_read_discount =
        Utils.findRequiredView(source, R.id.view_read_discount, "field 'view_read_discount'");
    target.xrv_discount =
        Utils.findRequiredViewAsType(source, R.id.xrv_discount, "field 'xrv_discount'",
            XRecyclerView.class);
    // Also routed to onClick, so a tap on this view goes through the same handler as the
    // navigation views above.
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method "
        + "'onClick'");
    target.ll_net_fail =
        Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'",
            LinearLayout.class);
    llNetFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_unCollect =
        Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'",
            LinearLayout.class);
    target.tv_unCollect =
        Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'",
            TextView.class);
    target.layout_loading =
        Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'",
            ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsFragment target = this.target;
    // The target is read into a local and checked before anything is cleared, so a repeated call
    // fails at once and never touches the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its views while the fragment object itself
    // may stay alive.
    target.srl_discount = null;
    target.abl_discount = null;
    target.fl_discount_address = null;
    target.tv_discount_address = null;
    target.iv_issue_discount = null;
    target.ll_search_discount = null;
    target.tv_discount_search = null;
    target.banner_discount = null;
    target.pager_discount_select = null;
    target.ll_discount_dot = null;
    target.ll_new_discount = null;
    target.iv_new_discount = null;
    target.tv_new_discount = null;
    target.view_new_discount = null;
    target.ll_read_discount = null;
    target.iv_read_discount = null;
    target.tv_read_discount = null;
    target.view_read_discount = null;
    target.xrv_discount = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    // The anonymous listeners capture the fragment, so each must be detached from its view.
    // Otherwise the views would keep the fragment reachable after unbinding.
    flDiscountAddressView.setOnClickListener(null);
    flDiscountAddressView = null;
    ivIssueDiscountView.setOnClickListener(null);
    ivIssueDiscountView = null;
    llSearchDiscountView.setOnClickListener(null);
    llSearchDiscountView = null;
    tvDiscountSearchView.setOnClickListener(null);
    tvDiscountSearchView = null;
    llNewDiscountView.setOnClickListener(null);
    llNewDiscountView = null;
    llReadDiscountView.setOnClickListener(null);
    llReadDiscountView = null;
    llNetFailView.setOnClickListener(null);
    llNetFailView = null;
  }
}
