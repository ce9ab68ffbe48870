/*
 * Wires the views of ChangeMessageActivity's window into its fields and routes clicks on seven of
 * them to its single onViewClicked method. The constructor looks up each view by id and casts it
 * where the field needs a specific type. It also keeps its own reference to every clickable view,
 * which unbind uses to detach the listeners after clearing the activity's fields. A binding can be
 * unbound only once, because the cleared target marks it as spent.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class ChangeMessageActivity_ViewBinding implements Unbinder {
  private ChangeMessageActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach the views and
   * remove their listeners after the activity's fields have been nulled.
   */
  private View ivLicenseView;
  private View tvReSubmitView;
  private View tvDeleteView;
  private View tvChangePhoneView;
  private View llSendView;
  private View llReceiveView;
  private View tvSubmitView;

  @UiThread
  public ChangeMessageActivity_ViewBinding(ChangeMessageActivity target) {
    // Searches the whole window starting from its decor view, so the content view must already be
    // set when this runs; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMessageActivity_ViewBinding(final ChangeMessageActivity target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException that names the quoted field when the id is
    // absent, so a layout without this id stops binding here instead of leaving a null field.
    target.tblMineIssue = Utils.findRequiredViewAsType(source, R.id.tbl_mineIssue, "field 'tblMineIssue'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    // castView throws with the same description if the view found is not an ImageView.
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    // The debouncing listener lets one click through and ignores further clicks on any such
    // listener until the main thread moves on, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share this handler, so onViewClicked must tell them apart by
        // the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_submit, "field 'tvReSubmit' and method 'onViewClicked'");
    target.tvReSubmit = Utils.castView(view, R.id.tv_re_submit, "field 'tvReSubmit'", TextView.class);
    tvReSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for reading or updating only; no listener is attached, so tapping it does nothing
    // through this binding.
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onViewClicked'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvSendLine = Utils.findRequiredViewAsType(source, R.id.tv_send_line, "field 'tvSendLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReceiveMessage = Utils.findRequiredViewAsType(source, R.id.tv_receive_message, "field 'tvReceiveMessage'", TextView.class);
    target.tvReceiveLine = Utils.findRequiredViewAsType(source, R.id.tv_receive_line, "field 'tvReceiveLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receive, "field 'llReceive' and method 'onViewClicked'");
    target.llReceive = Utils.castView(view, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    llReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two input fields and the two layouts around them are plain bindings; in this group only
    // tvSubmit below gets a click handler.
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'edPhoneNum'", EditText.class);
    target.llSendLayout = Utils.findRequiredViewAsType(source, R.id.ll_send_layout, "field 'llSendLayout'", LinearLayout.class);
    target.edCodeNum = Utils.findRequiredViewAsType(source, R.id.ed_code_num, "field 'edCodeNum'", EditText.class);
    target.llReceiveLayout = Utils.findRequiredViewAsType(source, R.id.ll_receive_layout, "field 'llReceiveLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMessageActivity target = this.target;
    // A second unbind hits this guard, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views; any later use of them inside
    // the activity fails with a NullPointerException.
    target.tblMineIssue = null;
    target.ivLicense = null;
    target.tvReSubmit = null;
    target.tvDelete = null;
    target.tvBindPhone = null;
    target.tvChangePhone = null;
    target.tvSendMessage = null;
    target.tvSendLine = null;
    target.llSend = null;
    target.tvReceiveMessage = null;
    target.tvReceiveLine = null;
    target.llReceive = null;
    target.edPhoneNum = null;
    target.llSendLayout = null;
    target.edCodeNum = null;
    target.llReceiveLayout = null;
    target.tvSubmit = null;

    // Each listener captures the activity, so clearing it stops the view from keeping the activity
    // reachable; the view reference is then dropped as well.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    tvReSubmitView.setOnClickListener(null);
    tvReSubmitView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llReceiveView.setOnClickListener(null);
    llReceiveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
