/*
 * Binds IssueDiscountActivity's layout views into the activity's fields and wires their listeners
 * through ButterKnife's Unbinder contract. The two-argument constructor looks up every view under
 * a root view, stores it on the activity, and attaches listeners. Touch events on the description
 * box go to target.onTouch, and taps on six other views go to target.onClick. Each view that gets
 * a listener is also kept in a private field here, so that unbind can detach the listener after
 * the activity's own fields are nulled. Binding must happen on the UI thread once the layout
 * exists, and unbind may run only once.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class IssueDiscountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also marks whether the bindings have already been
   * cleared.
   */
  private IssueDiscountActivity target;

  /**
   * This and the fields below hold only the views that got a listener, so unbind can still reach
   * them after it nulls the matching activity fields.
   */
  private View etIssueDiscountDescriptionView;

  private View tvIssueDiscountIndustryView;

  private View tvIssueDiscountStartView;

  private View tvIssueDiscountAddressView;

  private View tvIssueDiscountEndView;

  private View llIssueDiscountIssueView;

  private View tvIssueDiscountSaveView;

  /**
   * The window decor view is the root of the lookup, so this only succeeds after the activity's
   * content view has been set.
   */
  @UiThread
  public IssueDiscountActivity_ViewBinding(IssueDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The touch listener below never calls performClick, and the lint annotation silences that
   * accessibility warning rather than handling it.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IssueDiscountActivity_ViewBinding(final IssueDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has a different type, so the layout and these fields must stay
    // in step.
    target.tbl_issue = Utils.findRequiredViewAsType(source, R.id.tbl_issue, "field 'tbl_issue'", TitleBarLayout.class);
    target.rlv_issue_discountPic = Utils.findRequiredViewAsType(source, R.id.rlv_issue_discountPic, "field 'rlv_issue_discountPic'", RecyclerView.class);
    target.rlv_issue_discountVideo = Utils.findRequiredViewAsType(source, R.id.rlv_issue_discountVideo, "field 'rlv_issue_discountVideo'", RecyclerView.class);
    target.et_issue_discount = Utils.findRequiredViewAsType(source, R.id.et_issue_discount, "field 'et_issue_discount'", EditText.class);
    target.et_issue_company = Utils.findRequiredViewAsType(source, R.id.et_issue_company, "field 'et_issue_company'", EditText.class);
    // Views that take a listener are found as a plain View first, then cast separately, because
    // the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_issue_discountDescription, "field 'et_issue_discountDescription' and method 'onTouch'");
    target.et_issue_discountDescription = Utils.castView(view, R.id.et_issue_discountDescription, "field 'et_issue_discountDescription'", EditText.class);
    etIssueDiscountDescriptionView = view;
    // The boolean returned by target.onTouch decides whether the EditText's own touch handling
    // still runs: returning true consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tv_issue_textNum = Utils.findRequiredViewAsType(source, R.id.tv_issue_textNum, "field 'tv_issue_textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_discountIndustry, "field 'tv_issue_discountIndustry' and method 'onClick'");
    target.tv_issue_discountIndustry = Utils.castView(view, R.id.tv_issue_discountIndustry, "field 'tv_issue_discountIndustry'", TextView.class);
    tvIssueDiscountIndustryView = view;
    // The debouncing listener drops a second click that arrives before ButterKnife's posted
    // re-enable runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which has to tell the views
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_discountStart, "field 'tv_issue_discountStart' and method 'onClick'");
    target.tv_issue_discountStart = Utils.castView(view, R.id.tv_issue_discountStart, "field 'tv_issue_discountStart'", TextView.class);
    tvIssueDiscountStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_discountEnd, "field 'tv_issue_discountEnd' and method 'onClick'");
    target.tv_issue_discountEnd = Utils.castView(view, R.id.tv_issue_discountEnd, "field 'tv_issue_discountEnd'", TextView.class);
    tvIssueDiscountEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_discountAddress, "field 'tv_issue_discountAddress' and method 'onClick'");
    target.tv_issue_discountAddress = Utils.castView(view, R.id.tv_issue_discountAddress, "field 'tv_issue_discountAddress'", TextView.class);
    tvIssueDiscountAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_issue_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_issue_detailAddress, "field 'et_issue_detailAddress'", EditText.class);
    target.et_issue_connectWay = Utils.findRequiredViewAsType(source, R.id.et_issue_connectWay, "field 'et_issue_connectWay'", EditText.class);
    target.et_issue_connectPeople = Utils.findRequiredViewAsType(source, R.id.et_issue_connectPeople, "field 'et_issue_connectPeople'", EditText.class);
    // Bound as a LinearLayout, so changing this element's type in the layout makes castView fail
    // during binding.
    view = Utils.findRequiredView(source, R.id.ll_issue_discountIssue, "field 'll_issue_discountIssue' and method 'onClick'");
    target.ll_issue_discountIssue = Utils.castView(view, R.id.ll_issue_discountIssue, "field 'll_issue_discountIssue'", LinearLayout.class);
    llIssueDiscountIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue_price = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tv_issue_price'", TextView.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tv_cost_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_discountSave, "field 'tv_issue_discountSave' and method 'onClick'");
    target.tv_issue_discountSave = Utils.castView(view, R.id.tv_issue_discountSave, "field 'tv_issue_discountSave'", TextView.class);
    tvIssueDiscountSaveView = view;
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
    IssueDiscountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a failure later in this
    // method leaves the binder marked as cleared.
    this.target = null;

    // Nulling the activity's view fields lets it drop its references to the view tree; any use of
    // them after unbind gets null.
    target.tbl_issue = null;
    target.rlv_issue_discountPic = null;
    target.rlv_issue_discountVideo = null;
    target.et_issue_discount = null;
    target.et_issue_company = null;
    target.et_issue_discountDescription = null;
    target.tv_issue_textNum = null;
    target.tv_issue_discountIndustry = null;
    target.tv_issue_discountStart = null;
    target.tv_issue_discountEnd = null;
    target.tv_issue_discountAddress = null;
    target.et_issue_detailAddress = null;
    target.et_issue_connectWay = null;
    target.et_issue_connectPeople = null;
    target.ll_issue_discountIssue = null;
    target.tv_issue_price = null;
    target.tv_cost_price = null;
    target.tv_issue_discountSave = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    etIssueDiscountDescriptionView.setOnTouchListener(null);
    etIssueDiscountDescriptionView = null;
    tvIssueDiscountIndustryView.setOnClickListener(null);
    tvIssueDiscountIndustryView = null;
    tvIssueDiscountStartView.setOnClickListener(null);
    tvIssueDiscountStartView = null;
    tvIssueDiscountEndView.setOnClickListener(null);
    tvIssueDiscountEndView = null;
    tvIssueDiscountAddressView.setOnClickListener(null);
    tvIssueDiscountAddressView = null;
    llIssueDiscountIssueView.setOnClickListener(null);
    llIssueDiscountIssueView = null;
    tvIssueDiscountSaveView.setOnClickListener(null);
    tvIssueDiscountSaveView = null;
  }
}
