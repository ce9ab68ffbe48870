/*
 * Binds MainActivity's bottom bar, pager and ll_issue views from a view tree and routes ll_issue
 * taps to the activity's onClick; unbind undoes all of it. The binding keeps the target and the
 * clicked view so that unbind can null the activity's fields and detach the listener, and unbind
 * may run only once.
 */
package com.ixvebex.quickfind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llIssueView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's whole decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout_main = Utils.findRequiredViewAsType(source, R.id.barLayout_main, "field 'barLayout_main'", BottomBarLayout.class);
    target.pager_main = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'pager_main'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'll_issue' and method 'onClick'");
    target.ll_issue = Utils.castView(view, R.id.ll_issue, "field 'll_issue'", LinearLayout.class);
    llIssueView = view;
    // DebouncingOnClickListener drops a tap that follows another before the main thread has moved
    // on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout_main = null;
    target.pager_main = null;
    target.ll_issue = null;

    llIssueView.setOnClickListener(null);
    llIssueView = null;
  }
}
