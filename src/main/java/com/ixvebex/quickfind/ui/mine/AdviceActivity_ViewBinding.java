/*
 * Butter Knife binder for AdviceActivity. The constructor finds each annotated view under the
 * source view and assigns it to the activity's fields, throwing if a required view is missing or
 * has the wrong type. The submit button also gets a debouncing listener that forwards to the
 * activity's onClick. unbind() nulls those fields, detaches that listener, and may be called only
 * once.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's own field has been set to
   * null.
   */
  private View view2131231394;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.tbl_advice = Utils.findRequiredViewAsType(source, R.id.tbl_advice, "field 'tbl_advice'", TitleBarLayout.class);
    target.srl_collect_work = Utils.findRequiredViewAsType(source, R.id.srl_collect_work, "field 'srl_collect_work'", SwipeRefreshLayout.class);
    target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", EditText.class);
    // Looked up as a plain View first, because it serves both as the cast field and as the owner
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_advice_commit, "field 'tv_advice_commit' and method 'onClick'");
    target.tv_advice_commit = Utils.castView(view, R.id.tv_advice_commit, "field 'tv_advice_commit'", TextView.class);
    view2131231394 = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself, which keeps a
    // quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrl_advice = Utils.findRequiredViewAsType(source, R.id.xrl_advice, "field 'xrl_advice'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_advice = null;
    target.srl_collect_work = null;
    target.et_advice = null;
    target.tv_advice_commit = null;
    target.xrl_advice = null;

    view2131231394.setOnClickListener(null);
    view2131231394 = null;
  }
}
