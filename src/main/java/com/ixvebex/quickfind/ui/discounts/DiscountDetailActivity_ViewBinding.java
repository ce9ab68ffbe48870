/*
 * Binds the views of DiscountDetailActivity's layout to the activity's fields and sends clicks on
 * eight of them to the activity's single onClick method; unbind undoes both. The constructor looks
 * up each id under a root view and stores the cast view in the matching field of the target. For
 * each clickable view it also keeps the uncast view in a field of its own. unbind is meant to run
 * once after construction: it clears the target's fields, then detaches the listeners through
 * those saved views.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.ExpandableTextView;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class DiscountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is how a second unbind call is detected.
   */
  private DiscountDetailActivity target;

  /**
   * Each of these eight fields keeps the clickable view found for one id, apart from the
   * activity's own field. This lets unbind still remove the view's listener after the activity's
   * fields have been nulled.
   */
  private View llDiscountCollectView;

  private View tvDiscountAddressView;

  private View rlDiscountCallView;

  private View llDiscountReIssueView;

  private View llDiscountFixView;

  private View llDiscountDownView;

  private View llDiscountRepealView;

  private View llDiscountToPayView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window. The
   * content view must already be set, or the first required lookup finds nothing and throws.
   */
  @UiThread
  public DiscountDetailActivity_ViewBinding(DiscountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in order. Each one throws IllegalStateException if the id is missing under
   * source or the view is not of the given class; the quoted string only names the field, and the
   * method where there is one, in that error message. If a lookup throws part way, the fields
   * already assigned on target stay set and no binding object is returned.
   */
  @UiThread
  public DiscountDetailActivity_ViewBinding(final DiscountDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast result of findRequiredView before
    // castView narrows it for the target's field.
    View view;
    target.tbl_discount_detail = Utils.findRequiredViewAsType(source, R.id.tbl_discount_detail, "field 'tbl_discount_detail'", TitleBarLayout.class);
    target.iv_account_icon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'iv_account_icon'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_discount_msg = Utils.findRequiredViewAsType(source, R.id.tv_discount_msg, "field 'tv_discount_msg'", TextView.class);
    target.tv_discount_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_discount_issue_time, "field 'tv_discount_issue_time'", TextView.class);
    target.rlvDiscountDetailImage = Utils.findRequiredViewAsType(source, R.id.rlv_discount_detail_image, "field 'rlvDiscountDetailImage'", RecyclerView.class);
    target.ll_discount_collectNum = Utils.findRequiredViewAsType(source, R.id.ll_discount_collectNum, "field 'll_discount_collectNum'", LinearLayout.class);
    target.tv_discount_eyes = Utils.findRequiredViewAsType(source, R.id.tv_discount_eyes, "field 'tv_discount_eyes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_collect, "field 'll_discount_collect' and method 'onClick'");
    target.ll_discount_collect = Utils.castView(view, R.id.ll_discount_collect, "field 'll_discount_collect'", LinearLayout.class);
    llDiscountCollectView = view;
    // The debouncing listener lets one click through and drops clicks on every such listener until
    // a runnable posted to the main thread re-enables them, so a fast double tap calls onClick
    // once. The listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method, so the activity has to tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.iv_discount_collect = Utils.findRequiredViewAsType(source, R.id.iv_discount_collect, "field 'iv_discount_collect'", ImageView.class);
    target.tv_discount_collect = Utils.findRequiredViewAsType(source, R.id.tv_discount_collect, "field 'tv_discount_collect'", TextView.class);
    target.tv_discount_company = Utils.findRequiredViewAsType(source, R.id.tv_discount_company, "field 'tv_discount_company'", TextView.class);
    target.tv_discount_expand = Utils.findRequiredViewAsType(source, R.id.tv_discount_expand, "field 'tv_discount_expand'", ExpandableTextView.class);
    target.tv_discount_start = Utils.findRequiredViewAsType(source, R.id.tv_discount_start, "field 'tv_discount_start'", TextView.class);
    target.tv_discount_end = Utils.findRequiredViewAsType(source, R.id.tv_discount_end, "field 'tv_discount_end'", TextView.class);
    target.tv_discount_industry = Utils.findRequiredViewAsType(source, R.id.tv_discount_industry, "field 'tv_discount_industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_discount_address, "field 'tv_discount_address' and method 'onClick'");
    target.tv_discount_address = Utils.castView(view, R.id.tv_discount_address, "field 'tv_discount_address'", TextView.class);
    tvDiscountAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_connect_way = Utils.findRequiredViewAsType(source, R.id.tv_connect_way, "field 'tv_connect_way'", TextView.class);
    target.tv_connect_people = Utils.findRequiredViewAsType(source, R.id.tv_connect_people, "field 'tv_connect_people'", TextView.class);
    target.tv_discount_phone = Utils.findRequiredViewAsType(source, R.id.tv_discount_phone, "field 'tv_discount_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discount_call, "field 'rl_discount_call' and method 'onClick'");
    target.rl_discount_call = Utils.castView(view, R.id.rl_discount_call, "field 'rl_discount_call'", RelativeLayout.class);
    rlDiscountCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_reIssue, "field 'll_discount_reIssue' and method 'onClick'");
    target.ll_discount_reIssue = Utils.castView(view, R.id.ll_discount_reIssue, "field 'll_discount_reIssue'", LinearLayout.class);
    llDiscountReIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refresh_price = Utils.findRequiredViewAsType(source, R.id.tv_refresh_price, "field 'tv_refresh_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_fix, "field 'll_discount_fix' and method 'onClick'");
    target.ll_discount_fix = Utils.castView(view, R.id.ll_discount_fix, "field 'll_discount_fix'", LinearLayout.class);
    llDiscountFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_down, "field 'll_discount_down' and method 'onClick'");
    target.ll_discount_down = Utils.castView(view, R.id.ll_discount_down, "field 'll_discount_down'", LinearLayout.class);
    llDiscountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_repeal, "field 'll_discount_repeal' and method 'onClick'");
    target.ll_discount_repeal = Utils.castView(view, R.id.ll_discount_repeal, "field 'll_discount_repeal'", LinearLayout.class);
    llDiscountRepealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_toPay, "field 'll_discount_toPay' and method 'onClick'");
    target.ll_discount_toPay = Utils.castView(view, R.id.ll_discount_toPay, "field 'll_discount_toPay'", LinearLayout.class);
    llDiscountToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are display-only and get no listener.
    target.tv_issue_price = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tv_issue_price'", TextView.class);
    target.tv_discount_detail_hint = Utils.findRequiredViewAsType(source, R.id.tv_discount_detail_hint, "field 'tv_discount_detail_hint'", TextView.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tv_cost_price'", TextView.class);
    target.tv_issue_price_old = Utils.findRequiredViewAsType(source, R.id.tv_issue_price_old, "field 'tv_issue_price_old'", TextView.class);
    target.iv_down_msg = Utils.findRequiredViewAsType(source, R.id.iv_down_msg, "field 'iv_down_msg'", ImageView.class);
    target.iv_pass_date = Utils.findRequiredViewAsType(source, R.id.iv_pass_date, "field 'iv_pass_date'", ImageView.class);
  }

  /**
   * Meant to be called once per binding. A second call throws IllegalStateException, because
   * target is cleared before anything else happens. Subclasses that override this must call it, as
   * the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the activity holds null, so the activity no
    // longer references the views through them.
    target.tbl_discount_detail = null;
    target.iv_account_icon = null;
    target.tv_account_name = null;
    target.tv_discount_msg = null;
    target.tv_discount_issue_time = null;
    target.rlvDiscountDetailImage = null;
    target.ll_discount_collectNum = null;
    target.tv_discount_eyes = null;
    target.ll_discount_collect = null;
    target.iv_discount_collect = null;
    target.tv_discount_collect = null;
    target.tv_discount_company = null;
    target.tv_discount_expand = null;
    target.tv_discount_start = null;
    target.tv_discount_end = null;
    target.tv_discount_industry = null;
    target.tv_discount_address = null;
    target.tv_connect_way = null;
    target.tv_connect_people = null;
    target.tv_discount_phone = null;
    target.rl_discount_call = null;
    target.ll_discount_reIssue = null;
    target.tv_refresh_price = null;
    target.ll_discount_fix = null;
    target.ll_discount_down = null;
    target.ll_discount_repeal = null;
    target.ll_discount_toPay = null;
    target.tv_issue_price = null;
    target.tv_discount_detail_hint = null;
    target.tv_cost_price = null;
    target.tv_issue_price_old = null;
    target.iv_down_msg = null;
    target.iv_pass_date = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener
    // before the saved view is dropped. These fields are non-null here only because the
    // constructor completed.
    llDiscountCollectView.setOnClickListener(null);
    llDiscountCollectView = null;
    tvDiscountAddressView.setOnClickListener(null);
    tvDiscountAddressView = null;
    rlDiscountCallView.setOnClickListener(null);
    rlDiscountCallView = null;
    llDiscountReIssueView.setOnClickListener(null);
    llDiscountReIssueView = null;
    llDiscountFixView.setOnClickListener(null);
    llDiscountFixView = null;
    llDiscountDownView.setOnClickListener(null);
    llDiscountDownView = null;
    llDiscountRepealView.setOnClickListener(null);
    llDiscountRepealView = null;
    llDiscountToPayView.setOnClickListener(null);
    llDiscountToPayView = null;
  }
}
