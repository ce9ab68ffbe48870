/*
 * Binds MineCollectActivity's title bar and pager, plus the row, label and underline of each of
 * its two tabs, and sends clicks on both tab rows to the activity's onClick. The clickable rows
 * are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.NotScrollViewPager;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  /**
   * Held separately because unbind nulls the activity's matching fields before it removes the
   * listeners.
   */
  private View rlIncludeWorkView;
  private View rlIncludeDiscountView;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    target.tbl_mineCollect = Utils.findRequiredViewAsType(source, R.id.tbl_mineCollect, "field 'tbl_mineCollect'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_include_work, "field 'rl_include_work' and method 'onClick'");
    target.rl_include_work = Utils.castView(view, R.id.rl_include_work, "field 'rl_include_work'", RelativeLayout.class);
    rlIncludeWorkView = view;
    // The debouncing listener drops a repeat click until the main thread's next pass, so a quick
    // double tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_include_work = Utils.findRequiredViewAsType(source, R.id.tv_include_work, "field 'tv_include_work'", TextView.class);
    // Bound without a cast because the activity's field is a plain View; findRequiredView still
    // throws if the id is absent.
    target.view_include_work = Utils.findRequiredView(source, R.id.view_include_work, "field 'view_include_work'");
    view = Utils.findRequiredView(source, R.id.rl_include_discount, "field 'rl_include_discount' and method 'onClick'");
    target.rl_include_discount = Utils.castView(view, R.id.rl_include_discount, "field 'rl_include_discount'", RelativeLayout.class);
    rlIncludeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_include_discount = Utils.findRequiredViewAsType(source, R.id.tv_include_discount, "field 'tv_include_discount'", TextView.class);
    target.view_include_discount = Utils.findRequiredView(source, R.id.view_include_discount, "field 'view_include_discount'");
    target.pager_mine_collect = Utils.findRequiredViewAsType(source, R.id.pager_mine_collect, "field 'pager_mine_collect'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_mineCollect = null;
    target.rl_include_work = null;
    target.tv_include_work = null;
    target.view_include_work = null;
    target.rl_include_discount = null;
    target.tv_include_discount = null;
    target.view_include_discount = null;
    target.pager_mine_collect = null;

    // The listeners hold the activity, so removing them keeps the tab rows from keeping it
    // reachable after unbinding.
    rlIncludeWorkView.setOnClickListener(null);
    rlIncludeWorkView = null;
    rlIncludeDiscountView.setOnClickListener(null);
    rlIncludeDiscountView = null;
  }
}
