/*
 * Fills the view fields of a WorkListAdapter.ViewHolder from a row view, and clears them again.
 * The constructor looks up each id once under the source view and stores the typed view in the
 * matching holder field. unbind nulls the same fields and drops the holder, so it can run only
 * once.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.view.MyLinearLayout;

public class WorkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkListAdapter.ViewHolder target;

  @UiThread
  public WorkListAdapter$ViewHolder_ViewBinding(WorkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted field text is what its error message names.
    target.imageIconWork = Utils.findRequiredViewAsType(source, R.id.iv_icon_work, "field 'imageIconWork'", ImageView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvWorkIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_work_issue_time, "field 'tvWorkIssueTime'", TextView.class);
    target.ivWorkAddress = Utils.findRequiredViewAsType(source, R.id.iv_work_address, "field 'ivWorkAddress'", ImageView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tv_work_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_salary, "field 'tv_work_salary'", TextView.class);
    target.tv_work_otherTreatment = Utils.findRequiredViewAsType(source, R.id.tv_work_otherTreatment, "field 'tv_work_otherTreatment'", TextView.class);
    target.ll_myLinear_view = Utils.findRequiredViewAsType(source, R.id.ll_myLinear_view, "field 'll_myLinear_view'", MyLinearLayout.class);
    target.tvReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_read_times, "field 'tvReadTimes'", TextView.class);
    target.im_collect_icon = Utils.findRequiredViewAsType(source, R.id.im_collect_icon, "field 'im_collect_icon'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps references
    // to the row's views. A field added to the constructor needs a matching line here.
    target.imageIconWork = null;
    target.tvWorkTitle = null;
    target.tvWorkIssueTime = null;
    target.ivWorkAddress = null;
    target.tvWorkAddress = null;
    target.tv_work_salary = null;
    target.tv_work_otherTreatment = null;
    target.ll_myLinear_view = null;
    target.tvReadTimes = null;
    target.im_collect_icon = null;
    target.tvCollectNum = null;
    target.rlItem = null;
  }
}
