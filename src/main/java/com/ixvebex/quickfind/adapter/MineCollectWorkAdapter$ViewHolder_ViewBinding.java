/*
 * Attaches the five views of a MineCollectWorkAdapter row to the holder: the icon, the title, the
 * collect time, the short content and the delete text view. Each view is required and type-checked
 * at lookup, so a layout that lacks one of these ids fails at construction. unbind then releases
 * all five views and the holder reference.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;

public class MineCollectWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectWorkAdapter.ViewHolder target;

  @UiThread
  public MineCollectWorkAdapter$ViewHolder_ViewBinding(MineCollectWorkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon_work_collection = Utils.findRequiredViewAsType(source, R.id.iv_icon_work_collection, "field 'iv_icon_work_collection'", ImageView.class);
    target.tv_title_collection_work = Utils.findRequiredViewAsType(source, R.id.tv_title_collection_work, "field 'tv_title_collection_work'", TextView.class);
    target.tv_issue_time_work = Utils.findRequiredViewAsType(source, R.id.tv_issue_time_work, "field 'tv_issue_time_work'", TextView.class);
    target.tv_collection_work_content = Utils.findRequiredViewAsType(source, R.id.tv_collection_work_content, "field 'tv_collection_work_content'", TextView.class);
    // The delete text view is bound like the others; the adapter attaches its click handler in
    // onBindData.
    target.tv_work_collect_delete = Utils.findRequiredViewAsType(source, R.id.tv_work_collect_delete, "field 'tv_work_collect_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind throws at the check above.
    this.target = null;

    target.iv_icon_work_collection = null;
    target.tv_title_collection_work = null;
    target.tv_issue_time_work = null;
    target.tv_collection_work_content = null;
    target.tv_work_collect_delete = null;
  }
}
