/*
 * Looks up every view of the license screen by id, stores each in a SubmitLicenseActivity field,
 * and routes clicks on the license image, address, agreement and submit views to the activity's
 * single onClick. The four clickable views are also kept here, because unbind must later take
 * their listeners off; unbind clears the activity fields first and then the listeners. A binding
 * may be unbound only once, and every lookup is required, so a layout missing any of these ids
 * fails during binding rather than at first use.
 */
package com.ixvebex.quickfind.ui.issueMsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class SubmitLicenseActivity_ViewBinding implements Unbinder {
  private SubmitLicenseActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity field holds the same view cast to
   * ImageView.
   */
  private View ivLicenseView;

  private View tvCompanyAddressView;

  private View tvUserAgreementView;

  private View tvSubmitLicenseView;

  @UiThread
  public SubmitLicenseActivity_ViewBinding(SubmitLicenseActivity target) {
    // An activity has no source view passed in, so the window's decor view is searched, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLicenseActivity_ViewBinding(final SubmitLicenseActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found untyped first, then cast into the field,
    // then given a listener.
    View view;
    target.ck_read_agree = Utils.findRequiredViewAsType(source, R.id.ck_read_agree, "field 'ck_read_agree'", CheckBox.class);
    target.tbl_license = Utils.findRequiredViewAsType(source, R.id.tbl_license, "field 'tbl_license'", TitleBarLayout.class);
    // The error text names both the field and onClick, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'iv_license' and method 'onClick'");
    target.iv_license = Utils.castView(view, R.id.iv_license, "field 'iv_license'", ImageView.class);
    ivLicenseView = view;
    // The listener captures target, which is why unbind removes it; debouncing drops a repeat
    // click that arrives before the previous one has been handled, so two taps in quick succession
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onClick, so it must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_license_status = Utils.findRequiredViewAsType(source, R.id.tv_license_status, "field 'tv_license_status'", TextView.class);
    target.et_Company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_Company_name'", EditText.class);
    target.et_company_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_company_detailAddress, "field 'et_company_detailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'tv_company_address' and method 'onClick'");
    target.tv_company_address = Utils.castView(view, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    tvCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onClick'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text_company_name = Utils.findRequiredViewAsType(source, R.id.tv_text_company_name, "field 'tv_text_company_name'", TextView.class);
    target.tv_text_company_detailAddress = Utils.findRequiredViewAsType(source, R.id.tv_text_company_detailAddress, "field 'tv_text_company_detailAddress'", TextView.class);
    target.tv_text_company_address = Utils.findRequiredViewAsType(source, R.id.tv_text_company_address, "field 'tv_text_company_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_license, "field 'tv_submit_license' and method 'onClick'");
    target.tv_submit_license = Utils.castView(view, R.id.tv_submit_license, "field 'tv_submit_license'", TextView.class);
    tvSubmitLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three layouts are bound without listeners, so unbind only nulls them.
    target.ll_license_edit = Utils.findRequiredViewAsType(source, R.id.ll_license_edit, "field 'll_license_edit'", LinearLayout.class);
    target.ll_license_submit = Utils.findRequiredViewAsType(source, R.id.ll_license_submit, "field 'll_license_submit'", LinearLayout.class);
    target.ll_text_submit_license = Utils.findRequiredViewAsType(source, R.id.ll_text_submit_license, "field 'll_text_submit_license'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than run on cleared fields.
    this.target = null;

    target.ck_read_agree = null;
    target.tbl_license = null;
    target.iv_license = null;
    target.tv_license_status = null;
    target.et_Company_name = null;
    target.et_company_detailAddress = null;
    target.tv_company_address = null;
    target.tv_user_agreement = null;
    target.tv_text_company_name = null;
    target.tv_text_company_detailAddress = null;
    target.tv_text_company_address = null;
    target.tv_submit_license = null;
    target.ll_license_edit = null;
    target.ll_license_submit = null;
    target.ll_text_submit_license = null;

    // Removing each listener drops the captured activity from its view, so a view outliving the
    // activity does not keep it reachable.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    tvCompanyAddressView.setOnClickListener(null);
    tvCompanyAddressView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvSubmitLicenseView.setOnClickListener(null);
    tvSubmitLicenseView = null;
  }
}
