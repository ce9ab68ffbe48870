/*
 * Binds the views of a WorkFragment's layout to that fragment's fields and sends clicks on nine of
 * them to the fragment's single onClick method. The constructor looks up every view by id in the
 * source view, failing with the quoted field description if a view is missing or has the wrong
 * type. For each clickable view it also keeps a private reference, so that unbind can later detach
 * the listener. unbind clears the fragment's fields, removes the nine listeners and drops the
 * target, so it can succeed only once per binding.
 */
package com.ixvebex.quickfind.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private WorkFragment target;

  /**
   * This and the eight fields below hold the same view instances that were given click listeners.
   * unbind needs them to remove those listeners after the fragment's own fields have been nulled.
   */
  private View view2131230897;

  private View view2131230964;

  private View view2131231072;

  private View view2131231217;

  private View view2131231224;

  private View view2131231210;

  private View view2131231060;

  private View view2131231067;

  private View view2131231058;

  /**
   * Must run on the UI thread. For each clickable view, the single findRequiredView result is both
   * cast into the fragment field and stored in a private field, so both refer to one instance.
   */
  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view in turn; the non-clickable views are fetched and
    // cast in one findRequiredViewAsType call instead.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_work_address, "field 'fl_work_address' and method 'onClick'");
    target.fl_work_address = Utils.castView(view, R.id.fl_work_address, "field 'fl_work_address'", FrameLayout.class);
    view2131230897 = view;
    // All nine listeners forward to the same target.onClick, so the fragment has to tell the
    // source apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter captured by the listener, not this.target, so
        // nulling the field in unbind does not stop it; removing the listener in unbind does.
        target.onClick(p0);
      }
    });
    target.tv_main_address = Utils.findRequiredViewAsType(source, R.id.tv_main_address, "field 'tv_main_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_issue_work, "field 'iv_issue_work' and method 'onClick'");
    target.iv_issue_work = Utils.castView(view, R.id.iv_issue_work, "field 'iv_issue_work'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_input_work = Utils.findRequiredViewAsType(source, R.id.et_input_work, "field 'et_input_work'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner_work = Utils.findRequiredViewAsType(source, R.id.banner_work, "field 'banner_work'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_long_work, "field 'rl_long_work' and method 'onClick'");
    target.rl_long_work = Utils.castView(view, R.id.rl_long_work, "field 'rl_long_work'", RelativeLayout.class);
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_long_work = Utils.findRequiredViewAsType(source, R.id.tv_long_work, "field 'tv_long_work'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_long_work = Utils.findRequiredView(source, R.id.view_long_work, "field 'view_long_work'");
    view = Utils.findRequiredView(source, R.id.rl_short_work, "field 'rl_short_work' and method 'onClick'");
    target.rl_short_work = Utils.castView(view, R.id.rl_short_work, "field 'rl_short_work'", RelativeLayout.class);
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_short_work = Utils.findRequiredViewAsType(source, R.id.tv_short_work, "field 'tv_short_work'", TextView.class);
    target.view_short_work = Utils.findRequiredView(source, R.id.view_short_work, "field 'view_short_work'");
    view = Utils.findRequiredView(source, R.id.rl_hour_work, "field 'rl_hour_work' and method 'onClick'");
    target.rl_hour_work = Utils.castView(view, R.id.rl_hour_work, "field 'rl_hour_work'", RelativeLayout.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hour_work = Utils.findRequiredViewAsType(source, R.id.tv_hour_work, "field 'tv_hour_work'", TextView.class);
    target.view_hour_work = Utils.findRequiredView(source, R.id.view_hour_work, "field 'view_hour_work'");
    view = Utils.findRequiredView(source, R.id.ll_new_work, "field 'll_new_work' and method 'onClick'");
    target.ll_new_work = Utils.castView(view, R.id.ll_new_work, "field 'll_new_work'", LinearLayout.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_new_work = Utils.findRequiredViewAsType(source, R.id.iv_new_work, "field 'iv_new_work'", ImageView.class);
    target.tv_new_work = Utils.findRequiredViewAsType(source, R.id.tv_new_work, "field 'tv_new_work'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_read_work, "field 'll_read_work' and method 'onClick'");
    target.ll_read_work = Utils.castView(view, R.id.ll_read_work, "field 'll_read_work'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_read_work = Utils.findRequiredViewAsType(source, R.id.iv_read_work, "field 'iv_read_work'", ImageView.class);
    target.tv_read_work = Utils.findRequiredViewAsType(source, R.id.tv_read_work, "field 'tv_read_work'", TextView.class);
    target.xrv_work = Utils.findRequiredViewAsType(source, R.id.xrv_work, "field 'xrv_work'", XRecyclerView.class);
    // castView checks the project's own VpSwipeRefreshLayout type, so a plain refresh layout with
    // this id in the layout would fail the binding.
    target.srl_work = Utils.findRequiredViewAsType(source, R.id.srl_work, "field 'srl_work'", VpSwipeRefreshLayout.class);
    target.abl_work = Utils.findRequiredViewAsType(source, R.id.abl_work, "field 'abl_work'", AppBarLayout.class);
    target.pager_work_select = Utils.findRequiredViewAsType(source, R.id.pager_work_select, "field 'pager_work_select'", ViewPager.class);
    target.ll_work_dot = Utils.findRequiredViewAsType(source, R.id.ll_work_dot, "field 'll_work_dot'", LinearLayout.class);
    // The ninth and last clickable view; its clicks also reach onClick, alongside the search and
    // tab views.
    view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
    target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
    target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
    // Final lookup; if any earlier required view is missing, the constructor stops before reaching
    // here and the target is left partly bound.
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
  }

  /**
   * Clears every field set by the constructor and removes all nine listeners; calling it twice
   * throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // The second call finds the target already nulled and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fragment fields, using the local copy, so the field reads
    // as unbound from this point on.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, thirty in all, so the
    // fragment no longer holds these views.
    target.fl_work_address = null;
    target.tv_main_address = null;
    target.iv_issue_work = null;
    target.et_input_work = null;
    target.ll_search = null;
    target.banner_work = null;
    target.rl_long_work = null;
    target.tv_long_work = null;
    target.view_long_work = null;
    target.rl_short_work = null;
    target.tv_short_work = null;
    target.view_short_work = null;
    target.rl_hour_work = null;
    target.tv_hour_work = null;
    target.view_hour_work = null;
    target.ll_new_work = null;
    target.iv_new_work = null;
    target.tv_new_work = null;
    target.ll_read_work = null;
    target.iv_read_work = null;
    target.tv_read_work = null;
    target.xrv_work = null;
    target.srl_work = null;
    target.abl_work = null;
    target.pager_work_select = null;
    target.ll_work_dot = null;
    target.ll_net_fail = null;
    target.ll_unCollect = null;
    target.tv_unCollect = null;
    target.layout_loading = null;

    // Each listener holds a reference to the fragment, so the listener is detached from its view
    // before the private reference to that view is dropped.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
