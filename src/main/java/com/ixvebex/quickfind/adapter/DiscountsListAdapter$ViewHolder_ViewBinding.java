/*
 * Connects a DiscountsListAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds each id under source and stores the view in the matching holder field. unbind sets every
 * one of those fields back to null and can run only once.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class DiscountsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountsListAdapter.ViewHolder target;

  @UiThread
  public DiscountsListAdapter$ViewHolder_ViewBinding(DiscountsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or names a view of another
    // type. The quoted field name is used in that failure message.
    target.ivIconDiscounts = Utils.findRequiredViewAsType(source, R.id.iv_icon_discounts, "field 'ivIconDiscounts'", ImageView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.tvDiscountIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_issue_time, "field 'tvDiscountIssueTime'", TextView.class);
    target.ivDiscountAddress = Utils.findRequiredViewAsType(source, R.id.iv_discount_address, "field 'ivDiscountAddress'", ImageView.class);
    target.tvDiscountAddressItem = Utils.findRequiredViewAsType(source, R.id.tv_discount_address_item, "field 'tvDiscountAddressItem'", TextView.class);
    target.tvDiscountStart = Utils.findRequiredViewAsType(source, R.id.tv_discount_start, "field 'tvDiscountStart'", TextView.class);
    target.tvDiscountEnd = Utils.findRequiredViewAsType(source, R.id.tv_discount_end, "field 'tvDiscountEnd'", TextView.class);
    target.tvReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_read_times, "field 'tvReadTimes'", TextView.class);
    target.im_collect_icon = Utils.findRequiredViewAsType(source, R.id.im_collect_icon, "field 'im_collect_icon'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsListAdapter.ViewHolder target = this.target;
    // The first unbind clears this.target before the fields, so a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, so anything touching them must run before
    // unbind.
    target.ivIconDiscounts = null;
    target.tvDiscountTitle = null;
    target.tvDiscountIssueTime = null;
    target.ivDiscountAddress = null;
    target.tvDiscountAddressItem = null;
    target.tvDiscountStart = null;
    target.tvDiscountEnd = null;
    target.tvReadTimes = null;
    target.im_collect_icon = null;
    target.tvCollectNum = null;
    target.rlItem = null;
  }
}
