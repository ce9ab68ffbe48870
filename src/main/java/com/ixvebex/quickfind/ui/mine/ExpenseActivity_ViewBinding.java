/*
 * Binds the six views that ExpenseActivity declares with @BindView, taking each one from the
 * window by id and checking its type; unbind clears them again. There are no click handlers here,
 * so unbinding only has to null fields.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class ExpenseActivity_ViewBinding implements Unbinder {
  private ExpenseActivity target;

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    // Looks up views from the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is not of the given class, and the message
    // names the field.
    target.tbl_expends = Utils.findRequiredViewAsType(source, R.id.tbl_expends, "field 'tbl_expends'", TitleBarLayout.class);
    target.xrl_expends = Utils.findRequiredViewAsType(source, R.id.xrl_expends, "field 'xrl_expends'", XRecyclerView.class);
    target.ll_net_fail = Utils.findRequiredViewAsType(source, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
    target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseActivity target = this.target;
    // A second unbind is rejected, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_expends = null;
    target.xrl_expends = null;
    target.ll_net_fail = null;
    target.layout_loading = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
  }
}
