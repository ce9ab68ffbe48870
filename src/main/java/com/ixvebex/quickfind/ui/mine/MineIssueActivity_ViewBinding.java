/*
 * Binds MineIssueActivity's annotated fields to views in its layout, wires both tab rows' clicks
 * to the activity's onClick, and undoes all of this in unbind. The one-argument constructor
 * searches the activity's decor view; the two-argument form accepts any root view. The two tab-row
 * views are also kept here so that unbind can detach their listeners after the activity's fields
 * are cleared.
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

public class MineIssueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineIssueActivity target;

  private View rlIncludeWorkView;

  private View rlIncludeDiscountView;

  @UiThread
  public MineIssueActivity_ViewBinding(MineIssueActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueActivity_ViewBinding(final MineIssueActivity target, View source) {
    this.target = target;

    View view;
    target.tbl_mineIssue = Utils.findRequiredViewAsType(source, R.id.tbl_mineIssue, "field 'tbl_mineIssue'", TitleBarLayout.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error. The same view is then cast, stored on the activity and
    // kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.rl_include_work, "field 'rl_include_work' and method 'onClick'");
    target.rl_include_work = Utils.castView(view, R.id.rl_include_work, "field 'rl_include_work'", RelativeLayout.class);
    rlIncludeWorkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the activity's
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_include_work = Utils.findRequiredViewAsType(source, R.id.tv_include_work, "field 'tv_include_work'", TextView.class);
    target.view_include_work = Utils.findRequiredView(source, R.id.view_include_work, "field 'view_include_work'");
    // The discount row is bound the same way as the work row and routes to the same onClick, which
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_include_discount, "field 'rl_include_discount' and method 'onClick'");
    target.rl_include_discount = Utils.castView(view, R.id.rl_include_discount, "field 'rl_include_discount'", RelativeLayout.class);
    rlIncludeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_include_discount = Utils.findRequiredViewAsType(source, R.id.tv_include_discount, "field 'tv_include_discount'", TextView.class);
    target.view_include_discount = Utils.findRequiredView(source, R.id.view_include_discount, "field 'view_include_discount'");
    target.pager_mine_Issue = Utils.findRequiredViewAsType(source, R.id.pager_mine_Issue, "field 'pager_mine_Issue'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_mineIssue = null;
    target.rl_include_work = null;
    target.tv_include_work = null;
    target.view_include_work = null;
    target.rl_include_discount = null;
    target.tv_include_discount = null;
    target.view_include_discount = null;
    target.pager_mine_Issue = null;

    // Removes the click listeners, because each one holds a reference to the activity; the locally
    // kept views are then dropped.
    rlIncludeWorkView.setOnClickListener(null);
    rlIncludeWorkView = null;
    rlIncludeDiscountView.setOnClickListener(null);
    rlIncludeDiscountView = null;
  }
}
