/*
 * Connects MineHistoryActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on both tab containers to the activity's onClick. unbind reverses this: it clears
 * every field, removes both click listeners and drops the activity reference. A second unbind
 * throws.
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

public class MineHistoryActivity_ViewBinding implements Unbinder {
  private MineHistoryActivity target;

  /**
   * References to the two clickable views, kept so unbind can detach their listeners.
   */
  private View view2131231212;

  private View view2131231211;

  @UiThread
  public MineHistoryActivity_ViewBinding(MineHistoryActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHistoryActivity_ViewBinding(final MineHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted field description when an id is missing from the
    // layout or has the wrong type.
    target.tbl_mineHistory = Utils.findRequiredViewAsType(source, R.id.tbl_mineHistory, "field 'tbl_mineHistory'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_include_work, "field 'rl_include_work' and method 'onClick'");
    target.rl_include_work = Utils.castView(view, R.id.rl_include_work, "field 'rl_include_work'", RelativeLayout.class);
    view2131231212 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_include_work = Utils.findRequiredViewAsType(source, R.id.tv_include_work, "field 'tv_include_work'", TextView.class);
    target.view_include_work = Utils.findRequiredView(source, R.id.view_include_work, "field 'view_include_work'");
    view = Utils.findRequiredView(source, R.id.rl_include_discount, "field 'rl_include_discount' and method 'onClick'");
    target.rl_include_discount = Utils.castView(view, R.id.rl_include_discount, "field 'rl_include_discount'", RelativeLayout.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_include_discount = Utils.findRequiredViewAsType(source, R.id.tv_include_discount, "field 'tv_include_discount'", TextView.class);
    target.view_include_discount = Utils.findRequiredView(source, R.id.view_include_discount, "field 'view_include_discount'");
    target.pager_mine_history = Utils.findRequiredViewAsType(source, R.id.pager_mine_history, "field 'pager_mine_history'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHistoryActivity target = this.target;
    // Clearing target first makes any later call reach this throw instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_mineHistory = null;
    target.rl_include_work = null;
    target.tv_include_work = null;
    target.view_include_work = null;
    target.rl_include_discount = null;
    target.tv_include_discount = null;
    target.view_include_discount = null;
    target.pager_mine_history = null;

    // The listeners are removed so the views no longer hold callbacks into the activity.
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
  }
}
