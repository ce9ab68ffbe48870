/*
 * Binds the views of RechargeActivity's layout to its fields with ButterKnife and clears them
 * again on unbind(). The constructors fill the four fields from the given root view; unbind()
 * nulls them and the kept target, and may be called only once.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks the views up from the whole window's decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.xrl_recharge = Utils.findRequiredViewAsType(source, R.id.xrl_recharge, "field 'xrl_recharge'", RecyclerView.class);
    target.tv_recharge_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hint_content, "field 'tv_recharge_hint_content'", TextView.class);
    target.tbl_recharge = Utils.findRequiredViewAsType(source, R.id.tbl_recharge, "field 'tbl_recharge'", TitleBarLayout.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind() lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity outlive its views without holding them.
    target.xrl_recharge = null;
    target.tv_recharge_hint_content = null;
    target.tbl_recharge = null;
    target.tv_recharge = null;
  }
}
