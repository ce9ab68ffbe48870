/*
 * Binds the views of IssueMessageActivity's layout to its fields and routes clicks on the work and
 * discount rows to the activity's onClick. unbind reverses this. Construct it on the UI thread
 * after the layout is set, because each required lookup needs its view to exist, and call unbind
 * at most once.
 */
package com.ixvebex.quickfind.ui.issueMsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class IssueMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as cleared.
   */
  private IssueMessageActivity target;

  /**
   * Kept so unbind can detach the click listener from the rl_include_work row; view2131231211 does
   * the same for rl_include_discount.
   */
  private View view2131231212;

  private View view2131231211;

  @UiThread
  public IssueMessageActivity_ViewBinding(IssueMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMessageActivity_ViewBinding(final IssueMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tbl_issue = Utils.findRequiredViewAsType(source, R.id.tbl_issue, "field 'tbl_issue'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_include_work, "field 'rl_include_work' and method 'onClick'");
    target.rl_include_work = Utils.castView(view, R.id.rl_include_work, "field 'rl_include_work'", RelativeLayout.class);
    view2131231212 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call, and both
    // rows share the activity's one onClick, which tells them apart by the view it receives.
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
    target.pager_issue = Utils.findRequiredViewAsType(source, R.id.pager_issue, "field 'pager_issue'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMessageActivity target = this.target;
    // A second unbind fails at once instead of acting on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.tbl_issue = null;
    target.rl_include_work = null;
    target.tv_include_work = null;
    target.view_include_work = null;
    target.rl_include_discount = null;
    target.tv_include_discount = null;
    target.view_include_discount = null;
    target.pager_issue = null;

    // The listeners capture target, so they are removed from the stored views to stop those views
    // keeping the activity reachable.
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
  }
}
