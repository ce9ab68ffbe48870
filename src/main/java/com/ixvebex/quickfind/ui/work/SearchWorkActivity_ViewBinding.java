/*
 * Connects SearchWorkActivity's view fields to the views in its layout and sends clicks on four of
 * them to the activity's single onClick method. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity. The four clickable views are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind may run only
 * once, and afterwards every bound field on the activity is null.
 */
package com.ixvebex.quickfind.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.FlowLayout;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;

public class SearchWorkActivity_ViewBinding implements Unbinder {
  private SearchWorkActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The three View fields below do the
   * same job for the other clickable views.
   */
  private View view2131230965;

  private View view2131230945;

  private View view2131231223;

  private View view2131231608;

  @UiThread
  public SearchWorkActivity_ViewBinding(SearchWorkActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view. Otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWorkActivity_ViewBinding(final SearchWorkActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, an IllegalStateException is thrown that names the field and method
    // from this description string. Fields assigned before the failure stay set.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onClick'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    view2131230965 = view;
    // All four listeners forward to the same target.onClick, so the activity must tell the source
    // apart by the view it receives. The debouncing base drops a click that arrives before the
    // re-enable step posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'iv_delete_search' and method 'onClick'");
    target.iv_delete_search = Utils.castView(view, R.id.iv_delete_search, "field 'iv_delete_search'", ImageView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field gets no listener, so it has no kept View field and is only nulled in unbind.
    target.et_input_work = Utils.findRequiredViewAsType(source, R.id.et_input_work, "field 'et_input_work'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_searchWord_clear, "field 'rl_searchWord_clear' and method 'onClick'");
    target.rl_searchWord_clear = Utils.castView(view, R.id.rl_searchWord_clear, "field 'rl_searchWord_clear'", RelativeLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_search, "field 'tv_work_search' and method 'onClick'");
    target.tv_work_search = Utils.castView(view, R.id.tv_work_search, "field 'tv_work_search'", TextView.class);
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ff_hot = Utils.findRequiredViewAsType(source, R.id.ff_hot, "field 'ff_hot'", FlowLayout.class);
    target.ff_search = Utils.findRequiredViewAsType(source, R.id.ff_search, "field 'ff_search'", FlowLayout.class);
    target.xrv_work = Utils.findRequiredViewAsType(source, R.id.xrv_work, "field 'xrv_work'", XRecyclerView.class);
    target.srl_work = Utils.findRequiredViewAsType(source, R.id.srl_work, "field 'srl_work'", VpSwipeRefreshLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWorkActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left_back = null;
    target.iv_delete_search = null;
    target.et_input_work = null;
    target.rl_searchWord_clear = null;
    target.tv_work_search = null;
    target.ff_hot = null;
    target.ff_search = null;
    target.xrv_work = null;
    target.srl_work = null;
    target.ll_search = null;

    // The anonymous listeners capture the activity. Removing them drops the references from these
    // views back to the activity.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
  }
}
