/*
 * Looks up the three text views of an IssueWorkHistoryAdapter row (title, time and state) by id
 * and stores them on the holder. unbind clears the holder reference first and then nulls each
 * field. findRequiredViewAsType throws if an id is missing or the view is not a TextView, and its
 * message names the field.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class IssueWorkHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueWorkHistoryAdapter.ViewHolder target;

  @UiThread
  public IssueWorkHistoryAdapter$ViewHolder_ViewBinding(IssueWorkHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_myIssue_work_title = Utils.findRequiredViewAsType(source, R.id.tv_myIssue_work_title, "field 'tv_myIssue_work_title'", TextView.class);
    target.tv_myIssue_work_time = Utils.findRequiredViewAsType(source, R.id.tv_myIssue_work_time, "field 'tv_myIssue_work_time'", TextView.class);
    target.tv_myIssue_work_state = Utils.findRequiredViewAsType(source, R.id.tv_myIssue_work_state, "field 'tv_myIssue_work_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueWorkHistoryAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail at the check above
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myIssue_work_title = null;
    target.tv_myIssue_work_time = null;
    target.tv_myIssue_work_state = null;
  }
}
