/*
 * Binds the single image view of an IssueDialogImageAdapter row holder and releases it again. The
 * constructor looks the view up in the row layout and stores it on the holder, and unbind clears
 * it. Only one unbind call per binding succeeds.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class IssueDialogImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueDialogImageAdapter.ViewHolder target;

  @UiThread
  public IssueDialogImageAdapter$ViewHolder_ViewBinding(IssueDialogImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_issue_dialog = Utils.findRequiredViewAsType(source, R.id.iv_issue_dialog, "field 'iv_issue_dialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDialogImageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_issue_dialog = null;
  }
}
