/*
 * Butter Knife binder for AutoRefreshActivity. The constructor looks up eleven views under the
 * source view and assigns them to the activity's fields, throwing if a required view is missing or
 * has the wrong type. The three time rows and the refresh button get debouncing listeners that all
 * call onViewClicked, where the view id decides the action. Four view fields keep those clicked
 * views so unbind can remove their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class AutoRefreshActivity_ViewBinding implements Unbinder {
  private AutoRefreshActivity target;

  /**
   * Holds the first-time row. This field and the three below each keep one clicked view so unbind
   * can detach its listener.
   */
  private View view2131231028;

  private View view2131231074;

  private View view2131231079;

  private View view2131231553;

  @UiThread
  public AutoRefreshActivity_ViewBinding(AutoRefreshActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoRefreshActivity_ViewBinding(final AutoRefreshActivity target, View source) {
    this.target = target;

    View view;
    target.tblVip = Utils.findRequiredViewAsType(source, R.id.tbl_vip, "field 'tblVip'", TitleBarLayout.class);
    target.tvVipRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_remainTime, "field 'tvVipRemainTime'", TextView.class);
    target.llVipNotice = Utils.findRequiredViewAsType(source, R.id.ll_vip_notice, "field 'llVipNotice'", LinearLayout.class);
    target.tv_first_time = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tv_first_time'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_first_time, "field 'llFirstTime' and method 'onViewClicked'");
    target.llFirstTime = Utils.castView(view, R.id.ll_first_time, "field 'llFirstTime'", LinearLayout.class);
    view2131231028 = view;
    // Every listener passes on the clicked view itself, and onViewClicked tells the four apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_second_time = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tv_second_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_time, "field 'llSecondTime' and method 'onViewClicked'");
    target.llSecondTime = Utils.castView(view, R.id.ll_second_time, "field 'llSecondTime'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_third_time = Utils.findRequiredViewAsType(source, R.id.tv_third_time, "field 'tv_third_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_third_time, "field 'llThirdTime' and method 'onViewClicked'");
    target.llThirdTime = Utils.castView(view, R.id.ll_third_time, "field 'llThirdTime'", LinearLayout.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the notice views get no listener, so unbind only nulls them.
    target.rlvVipMeal = Utils.findRequiredViewAsType(source, R.id.rlv_vip_meal, "field 'rlvVipMeal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131231553 = view;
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
    AutoRefreshActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblVip = null;
    target.tvVipRemainTime = null;
    target.llVipNotice = null;
    target.tv_first_time = null;
    target.llFirstTime = null;
    target.tv_second_time = null;
    target.llSecondTime = null;
    target.tv_third_time = null;
    target.llThirdTime = null;
    target.rlvVipMeal = null;
    target.tvRefresh = null;

    // Each listener is independent, so the order in which they are cleared does not matter.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
  }
}
