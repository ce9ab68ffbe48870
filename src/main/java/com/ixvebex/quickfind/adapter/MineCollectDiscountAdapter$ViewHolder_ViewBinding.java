/*
 * Wires the four views of a MineCollectDiscountAdapter row onto the holder's fields: an icon
 * ImageView and three TextViews for the title, the content and the collect time. unbind clears
 * them again. The constructor runs on the UI thread with the inflated row as its source, and each
 * lookup checks that the view is present and of the right type.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class MineCollectDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectDiscountAdapter.ViewHolder target;

  @UiThread
  public MineCollectDiscountAdapter$ViewHolder_ViewBinding(MineCollectDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent or the view is of another class, findRequiredViewAsType throws, and the
    // message names the field given in the string.
    target.iv_icon_discount_collection = Utils.findRequiredViewAsType(source, R.id.iv_icon_discount_collection, "field 'iv_icon_discount_collection'", ImageView.class);
    target.tv_title_collection_discount = Utils.findRequiredViewAsType(source, R.id.tv_title_collection_discount, "field 'tv_title_collection_discount'", TextView.class);
    target.tv_collection_discount_content = Utils.findRequiredViewAsType(source, R.id.tv_collection_discount_content, "field 'tv_collection_discount_content'", TextView.class);
    target.tv_issue_time_discount = Utils.findRequiredViewAsType(source, R.id.tv_issue_time_discount, "field 'tv_issue_time_discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectDiscountAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_discount_collection = null;
    target.tv_title_collection_discount = null;
    target.tv_collection_discount_content = null;
    target.tv_issue_time_discount = null;
  }
}
