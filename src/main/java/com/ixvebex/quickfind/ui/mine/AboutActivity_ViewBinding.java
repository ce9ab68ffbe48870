/*
 * Binds AboutActivity's title bar, version text, phone row and text, and four action texts to its
 * fields. Clicks on the phone row, the two service texts, tv_advice and tv_login_out all go to one
 * onClick. tv_mine_version and tv_about_phoneNum are only looked up and never get a listener.
 * unbind nulls every field, then detaches the five listeners, and throws if called again.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind sees null and throws.
   */
  private AboutActivity target;

  /**
   * These five fields hold the clickable views so that unbind can reach them after it has nulled
   * the target's fields.
   */
  private View llAboutPhoneView;

  private View tvServicePrivacyView;

  private View tvServiceProtocolView;

  private View tvAdviceView;

  private View tvLoginOutView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window through its decor view, so call this after the content is set,
    // when the required views exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tbl_about = Utils.findRequiredViewAsType(source, R.id.tbl_about, "field 'tbl_about'", TitleBarLayout.class);
    target.tv_mine_version = Utils.findRequiredViewAsType(source, R.id.tv_mine_version, "field 'tv_mine_version'", TextView.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // view reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.ll_about_phone, "field 'll_about_phone' and method 'onClick'");
    // castView throws IllegalStateException if ll_about_phone is not a LinearLayout.
    target.ll_about_phone = Utils.castView(view, R.id.ll_about_phone, "field 'll_about_phone'", LinearLayout.class);
    llAboutPhoneView = view;
    // Every listener calls the same target.onClick, which has to branch on the passed View's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_about_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_about_phoneNum, "field 'tv_about_phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_privacy, "field 'tv_service_privacy' and method 'onClick'");
    target.tv_service_privacy = Utils.castView(view, R.id.tv_service_privacy, "field 'tv_service_privacy'", TextView.class);
    tvServicePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_protocol, "field 'tv_service_protocol' and method 'onClick'");
    target.tv_service_protocol = Utils.castView(view, R.id.tv_service_protocol, "field 'tv_service_protocol'", TextView.class);
    tvServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "field 'tv_advice' and method 'onClick'");
    target.tv_advice = Utils.castView(view, R.id.tv_advice, "field 'tv_advice'", TextView.class);
    tvAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails here with a clear message instead of a NullPointerException on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbl_about = null;
    target.tv_mine_version = null;
    target.ll_about_phone = null;
    target.tv_about_phoneNum = null;
    target.tv_service_privacy = null;
    target.tv_service_protocol = null;
    target.tv_advice = null;
    target.tv_login_out = null;

    // Listeners are removed after the fields because only these private copies still point at the
    // views.
    llAboutPhoneView.setOnClickListener(null);
    llAboutPhoneView = null;
    tvServicePrivacyView.setOnClickListener(null);
    tvServicePrivacyView = null;
    tvServiceProtocolView.setOnClickListener(null);
    tvServiceProtocolView = null;
    tvAdviceView.setOnClickListener(null);
    tvAdviceView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
