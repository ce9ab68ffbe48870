/*
 * Binds MineIssueDiscountFragment's tab strip and status pager from the fragment's root view, and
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

public class MineIssueDiscountFragment_ViewBinding implements Unbinder {
  private MineIssueDiscountFragment target;

  @UiThread
  public MineIssueDiscountFragment_ViewBinding(MineIssueDiscountFragment target, View source) {
    // Keeping the target lets unbind clear the fields later and detect a second call.
    this.target = target;

    target.tab_issue_discount = Utils.findRequiredViewAsType(source, R.id.tab_issue_discount, "field 'tab_issue_discount'", TabLayout.class);
    target.pager_issue_discount = Utils.findRequiredViewAsType(source, R.id.pager_issue_discount, "field 'pager_issue_discount'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueDiscountFragment target = this.target;
    // The target is nulled first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_issue_discount = null;
    target.pager_issue_discount = null;
  }
}
