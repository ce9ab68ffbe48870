/*
 * Connects SystemMsgDetailActivity's title bar and two text fields to views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. unbind nulls the fields and works only once.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailActivity target;

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tbl_system_detail = Utils.findRequiredViewAsType(source, R.id.tbl_system_detail, "field 'tbl_system_detail'", TitleBarLayout.class);
    target.tv_system_msg_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_detail_time, "field 'tv_system_msg_detail_time'", TextView.class);
    target.tv_system_mag_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_system_mag_detail_content, "field 'tv_system_mag_detail_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDetailActivity target = this.target;
    // A second call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_system_detail = null;
    target.tv_system_msg_detail_time = null;
    target.tv_system_mag_detail_content = null;
  }
}
