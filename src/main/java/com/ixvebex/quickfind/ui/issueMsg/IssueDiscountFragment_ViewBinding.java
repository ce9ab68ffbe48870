/*
 * Connects IssueDiscountFragment to its layout by finding each bound view by id, casting it and
 * storing it in the fragment's fields. Six views forward clicks to the fragment's single onClick,
 * which must tell them apart by view id. The description field forwards raw touch events to
 * onTouch. Each view that gets a listener is also kept in a field of its own so unbind can remove
 * that listener after clearing the fragment's fields; unbind may run only once.
 */
package com.ixvebex.quickfind.ui.issueMsg;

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

public class IssueDiscountFragment_ViewBinding implements Unbinder {
  private IssueDiscountFragment target;

  /**
   * These fields keep the views that got listeners. unbind clears each listener and then the
   * field.
   */
  private View view2131230862;

  private View view2131231469;

  private View view2131231471;

  private View view2131231468;

  private View view2131231467;

  private View view2131231036;

  private View view2131231470;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public IssueDiscountFragment_ViewBinding(final IssueDiscountFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted text names the field for that error.
    target.tbl_issue = Utils.findRequiredViewAsType(source, R.id.tbl_issue, "field 'tbl_issue'", TitleBarLayout.class);
    target.rlv_issue_discountPic = Utils.findRequiredViewAsType(source, R.id.rlv_issue_discountPic, "field 'rlv_issue_discountPic'", RecyclerView.class);
    target.rlv_issue_discountVideo = Utils.findRequiredViewAsType(source, R.id.rlv_issue_discountVideo, "field 'rlv_issue_discountVideo'", RecyclerView.class);
    target.et_issue_discount = Utils.findRequiredViewAsType(source, R.id.et_issue_discount, "field 'et_issue_discount'", EditText.class);
    target.et_issue_company = Utils.findRequiredViewAsType(source, R.id.et_issue_company, "field 'et_issue_company'", EditText.class);
    // The description EditText is found once, then both stored in the field and given the touch
    // listener.
    view = Utils.findRequiredView(source, R.id.et_issue_discountDescription, "field 'et_issue_discountDescription' and method 'onTouch'");
    target.et_issue_discountDescription = Utils.castView(view, R.id.et_issue_discountDescription, "field 'et_issue_discountDescription'", EditText.class);
    view2131230862 = view;
    // Touch events pass straight through without debouncing. Whatever target.onTouch returns
    // decides whether the event counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tv_issue_textNum = Utils.findRequiredViewAsType(source, R.id.tv_issue_textNum, "field 'tv_issue_textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_discountIndustry, "field 'tv_issue_discountIndustry' and method 'onClick'");
    target.tv_issue_discountIndustry = Utils.castView(view, R.id.tv_issue_discountIndustry, "field 'tv_issue_discountIndustry'", TextView.class);
    view2131231469 = view;
    // DebouncingOnClickListener ignores taps until a reset posted to the main thread runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end views share the same onClick entry point, so onClick has to branch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_issue_discountStart, "field 'tv_issue_discountStart' and method 'onClick'");
    target.tv_issue_discountStart = Utils.castView(view, R.id.tv_issue_discountStart, "field 'tv_issue_discountStart'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_discountEnd, "field 'tv_issue_discountEnd' and method 'onClick'");
    target.tv_issue_discountEnd = Utils.castView(view, R.id.tv_issue_discountEnd, "field 'tv_issue_discountEnd'", TextView.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_discountAddress, "field 'tv_issue_discountAddress' and method 'onClick'");
    target.tv_issue_discountAddress = Utils.castView(view, R.id.tv_issue_discountAddress, "field 'tv_issue_discountAddress'", TextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three EditTexts get field bindings only, with no listeners.
    target.et_issue_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_issue_detailAddress, "field 'et_issue_detailAddress'", EditText.class);
    target.et_issue_connectWay = Utils.findRequiredViewAsType(source, R.id.et_issue_connectWay, "field 'et_issue_connectWay'", EditText.class);
    target.et_issue_connectPeople = Utils.findRequiredViewAsType(source, R.id.et_issue_connectPeople, "field 'et_issue_connectPeople'", EditText.class);
    // The issue button, and the save view below, also end in the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_issue_discountIssue, "field 'll_issue_discountIssue' and method 'onClick'");
    target.ll_issue_discountIssue = Utils.castView(view, R.id.ll_issue_discountIssue, "field 'll_issue_discountIssue'", LinearLayout.class);
    view2131231036 = view;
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
    view2131231470 = view;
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
    IssueDiscountFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. The listener removal below works through the kept view fields, so
    // it does not depend on these.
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

    // Each listener reaches the fragment through target, so removing them drops that reference
    // from the views.
    view2131230862.setOnTouchListener(null);
    view2131230862 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
  }
}
