/*
 * Binds MineFragment's profile header, menu rows, counters and scroll container to its fields from
 * a given root view. It wires seventeen debounced click listeners: sixteen call onViewClicked, and
 * ll_mine_balance calls onClick. There is no one-argument constructor, so the caller supplies the
 * fragment's view. Each clickable view is also kept in a private field, so that unbind can detach
 * its listener after nulling the target's fields. unbind throws on a second call.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; unbind reads it, clears it, and treats null as already unbound.
   */
  private MineFragment target;

  /**
   * Each of the seventeen View fields from here down holds one clickable view, assigned right
   * after its lookup in the constructor. unbind needs these to remove the listeners, because it
   * has already cleared the target's fields. Which view each field holds is fixed by that
   * assignment.
   */
  private View view2131231495;

  private View view2131231050;

  private View view2131231049;

  private View view2131231046;

  private View view2131231047;

  private View view2131231044;

  private View view2131231052;

  private View view2131231053;

  private View view2131231045;

  private View view2131231048;

  private View view2131231220;

  private View view2131231219;

  private View view2131231498;

  private View view2131230895;

  private View view2131231639;

  private View view2131231054;

  private View view2131231055;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.iv_mine_icon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'iv_mine_icon'", ImageView.class);
    // The description names both the field and onViewClicked, so a missing view reports that both
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_mine_nickName, "field 'tv_mine_nickName' and method 'onViewClicked'");
    target.tv_mine_nickName = Utils.castView(view, R.id.tv_mine_nickName, "field 'tv_mine_nickName'", TextView.class);
    view2131231495 = view;
    // Debounced: while one debounced click waits for its re-enable post on the main thread,
    // further clicks on any of these views are dropped. A double tap therefore gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener, so it only gets a field. The same holds for tv_mine_balance,
    // ll_mine_personalMsg, tvMineShareNum, tv_mine_totle_num and nvLayout.
    target.tv_mine_system = Utils.findRequiredViewAsType(source, R.id.tv_mine_system, "field 'tv_mine_system'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_personal, "field 'll_mine_personal' and method 'onViewClicked'");
    // Cast as TextView; castView throws if the layout's view is of another type. ll_mine_issue and
    // ll_mine_collect are cast the same way.
    target.ll_mine_personal = Utils.castView(view, R.id.ll_mine_personal, "field 'll_mine_personal'", TextView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_issue, "field 'll_mine_issue' and method 'onViewClicked'");
    target.ll_mine_issue = Utils.castView(view, R.id.ll_mine_issue, "field 'll_mine_issue'", TextView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collect, "field 'll_mine_collect' and method 'onViewClicked'");
    target.ll_mine_collect = Utils.castView(view, R.id.ll_mine_collect, "field 'll_mine_collect'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_help, "field 'll_mine_help' and method 'onViewClicked'");
    // From here on, the ll_ menu rows are cast as LinearLayout.
    target.ll_mine_help = Utils.castView(view, R.id.ll_mine_help, "field 'll_mine_help'", LinearLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'll_mine_about' and method 'onViewClicked'");
    target.ll_mine_about = Utils.castView(view, R.id.ll_mine_about, "field 'll_mine_about'", LinearLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "field 'll_mine_share' and method 'onViewClicked'");
    target.ll_mine_share = Utils.castView(view, R.id.ll_mine_share, "field 'll_mine_share'", LinearLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_system, "field 'll_mine_system' and method 'onViewClicked'");
    target.ll_mine_system = Utils.castView(view, R.id.ll_mine_system, "field 'll_mine_system'", LinearLayout.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only binding routed to onClick instead of onViewClicked, so taps on it must be handled
    // in that method.
    view = Utils.findRequiredView(source, R.id.ll_mine_balance, "field 'll_mine_balance' and method 'onClick'");
    target.ll_mine_balance = Utils.castView(view, R.id.ll_mine_balance, "field 'll_mine_balance'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mine_balance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tv_mine_balance'", TextView.class);
    // The description uses the field name llMineHistory, which differs from the id
    // ll_mine_history, so the error text for this view names the field.
    view = Utils.findRequiredView(source, R.id.ll_mine_history, "field 'llMineHistory' and method 'onViewClicked'");
    target.llMineHistory = Utils.castView(view, R.id.ll_mine_history, "field 'llMineHistory'", LinearLayout.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_mine_personalMsg = Utils.findRequiredViewAsType(source, R.id.ll_mine_personalMsg, "field 'll_mine_personalMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_name, "field 'rl_mine_name' and method 'onViewClicked'");
    // rl_mine_name and rl_mine_icon are RelativeLayout rows. Both forward to onViewClicked, which
    // must tell them apart by the View's id.
    target.rl_mine_name = Utils.castView(view, R.id.rl_mine_name, "field 'rl_mine_name'", RelativeLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_icon, "field 'rl_mine_icon' and method 'onViewClicked'");
    target.rl_mine_icon = Utils.castView(view, R.id.rl_mine_icon, "field 'rl_mine_icon'", RelativeLayout.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sign, "field 'tv_mine_sign' and method 'onViewClicked'");
    target.tv_mine_sign = Utils.castView(view, R.id.tv_mine_sign, "field 'tv_mine_sign'", TextView.class);
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineShareNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_share_num, "field 'tvMineShareNum'", TextView.class);
    target.tv_mine_totle_num = Utils.findRequiredViewAsType(source, R.id.tv_mine_totle_num, "field 'tv_mine_totle_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_user, "field 'flMineUser' and method 'onViewClicked'");
    // flMineUser is cast as FrameLayout.
    target.flMineUser = Utils.castView(view, R.id.fl_mine_user, "field 'flMineUser'", FrameLayout.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    // viewTop is stored as a plain View, so only its presence is checked, not its type.
    target.viewTop = view;
    view2131231639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nvLayout must be a NestedScrollView from the support library.
    target.nvLayout = Utils.findRequiredViewAsType(source, R.id.nv_layout, "field 'nvLayout'", NestedScrollView.class);
    // Found by the number given rather than an R.id constant, and wired only for clicks. The
    // target gets no field for it, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, 2131231054, "method 'onViewClicked'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the lookup above: listener only, no target field.
    view = Utils.findRequiredView(source, 2131231055, "method 'onViewClicked'");
    view2131231055 = view;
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
    MineFragment target = this.target;
    // A second unbind throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; after this, only the private view fields still reach the
    // clickable views.
    target.iv_mine_icon = null;
    target.tv_mine_nickName = null;
    target.tv_mine_system = null;
    target.ll_mine_personal = null;
    target.ll_mine_issue = null;
    target.ll_mine_collect = null;
    target.ll_mine_help = null;
    target.ll_mine_about = null;
    target.ll_mine_share = null;
    target.ll_mine_system = null;
    target.ll_mine_balance = null;
    target.tv_mine_balance = null;
    target.llMineHistory = null;
    target.ll_mine_personalMsg = null;
    target.rl_mine_name = null;
    target.rl_mine_icon = null;
    target.tv_mine_sign = null;
    target.tvMineShareNum = null;
    target.tv_mine_totle_num = null;
    target.flMineUser = null;
    target.viewTop = null;
    target.nvLayout = null;

    // Each setOnClickListener(null) drops the anonymous listener that holds the fragment, so the
    // views no longer reference it.
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    // The two views that had no target field are detached here too, since their listeners were set
    // the same way.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
