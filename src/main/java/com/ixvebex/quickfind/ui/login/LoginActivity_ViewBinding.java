/*
 * Connects LoginActivity's fields to views found under a root view, and sends clicks on the
 * get-code and login views to the activity's onClick; unbind later undoes both. Every lookup is
 * required, so the constructor must run after the activity's layout is in place, and unbind may
 * run only once per instance.
 */
package com.ixvebex.quickfind.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; null here means unbind has already run.
   */
  private LoginActivity target;

  /**
   * Kept apart from the target's field so that unbind can still reach the clickable view after it
   * has nulled target.tv_login_getCode.
   */
  private View tvLoginGetCodeView;

  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the view is missing or of another type, so
    // a layout change fails here rather than later.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarLayout.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_getCode, "field 'tv_login_getCode' and method 'onClick'");
    target.tv_login_getCode = Utils.castView(view, R.id.tv_login_getCode, "field 'tv_login_getCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_login_invite = Utils.findRequiredViewAsType(source, R.id.et_login_invite, "field 'et_login_invite'", EditText.class);
    target.tv_login_invite = Utils.findRequiredViewAsType(source, R.id.tv_login_invite, "field 'tv_login_invite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.et_login_phone = null;
    target.et_login_code = null;
    target.tv_login_getCode = null;
    target.tv_login = null;
    target.et_login_invite = null;
    target.tv_login_invite = null;

    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
