/*
 * Binds MineIssueWorkFragment's tab strip and status pager from the fragment's root view, and
 * clears both fields in unbind. Each lookup throws if its id is missing or if the view is not of
 * the expected type.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.NotScrollViewPager;

public class MineIssueWorkFragment_ViewBinding implements Unbinder {
  private MineIssueWorkFragment target;

  @UiThread
  public MineIssueWorkFragment_ViewBinding(MineIssueWorkFragment target, View source) {
    this.target = target;

    target.tab_issue_work = Utils.findRequiredViewAsType(source, R.id.tab_issue_work, "field 'tab_issue_work'", TabLayout.class);
    target.pager_issue_work = Utils.findRequiredViewAsType(source, R.id.pager_issue_work, "field 'pager_issue_work'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueWorkFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_issue_work = null;
    target.pager_issue_work = null;
  }
}
