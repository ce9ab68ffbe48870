/*
 * Connects the views in an IssueWorkActivity layout to the activity's fields and sends their
 * clicks and touches back to it. unbind later undoes all of this. The constructor finds each view
 * by id under a source view and stores it in the matching activity field. It throws if a required
 * view is missing or has the wrong class. Views that get a handler are also kept in the private
 * fields below, so unbind can remove their listeners without looking them up again. unbind may run
 * only once per binding; a second call throws.
 */
package com.ixvebex.quickfind.ui.work;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class IssueWorkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and set to null by unbind, so null means the
   * binding has already been released.
   */
  private IssueWorkActivity target;

  /**
   * Each of these ten fields holds a view that got a listener in the constructor: nine click
   * listeners and one touch listener. unbind detaches and drops each of them.
   */
  private View viewPayUnit;
  private View viewAccount;
  private View viewSalaryOther;
  private View viewDeleteOther;
  private View viewPostDescription;
  private View viewWorkType;
  private View viewWorkIndustry;
  private View viewWorkAddress;
  private View viewWorkIssue;
  private View viewWorkSave;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window. The
   * activity's content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public IssueWorkActivity_ViewBinding(IssueWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint is silenced because the post description view gets an OnTouchListener that never calls
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IssueWorkActivity_ViewBinding(final IssueWorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id has no view under source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.tbl_issue = Utils.findRequiredViewAsType(source, R.id.tbl_issue, "field 'tbl_issue'", TitleBarLayout.class);
    target.et_issue_company = Utils.findRequiredViewAsType(source, R.id.et_issue_company, "field 'et_issue_company'", EditText.class);
    target.et_issue_post = Utils.findRequiredViewAsType(source, R.id.et_issue_post, "field 'et_issue_post'", EditText.class);
    target.rg_issue_sex = Utils.findRequiredViewAsType(source, R.id.rg_issue_sex, "field 'rg_issue_sex'", RadioGroup.class);
    target.rb_issue_sexNull = Utils.findRequiredViewAsType(source, R.id.rb_issue_sexNull, "field 'rb_issue_sexNull'", RadioButton.class);
    target.rb_issue_sexMan = Utils.findRequiredViewAsType(source, R.id.rb_issue_sexMan, "field 'rb_issue_sexMan'", RadioButton.class);
    target.rb_issue_sexWoman = Utils.findRequiredViewAsType(source, R.id.rb_issue_sexWoman, "field 'rb_issue_sexWoman'", RadioButton.class);
    target.et_issue_salary = Utils.findRequiredViewAsType(source, R.id.et_issue_salary, "field 'et_issue_salary'", EditText.class);
    target.ll_issue_salary = Utils.findRequiredViewAsType(source, R.id.ll_issue_salary, "field 'll_issue_salary'", LinearLayout.class);
    // For views that also take a handler, the view is found once and cast into the activity field.
    // It is then saved in a private field and given its listener. The local variable view is
    // reused for each such view.
    View view = Utils.findRequiredView(source, R.id.ll_issue_payUnit, "field 'll_issue_payUnit' and method 'onClick'");
    target.ll_issue_payUnit = Utils.castView(view, R.id.ll_issue_payUnit, "field 'll_issue_payUnit'", LinearLayout.class);
    viewPayUnit = view;
    // ButterKnife's debouncing listener ignores clicks until a re-enable step posted to the main
    // thread has run. A fast double tap therefore reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click handlers call the same target.onClick, so that method has to tell them
        // apart by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.tv_issue_payUnit = Utils.findRequiredViewAsType(source, R.id.tv_issue_payUnit, "field 'tv_issue_payUnit'", TextView.class);
    target.cb_issue_work_mianYi = Utils.findRequiredViewAsType(source, R.id.cb_issue_work_mianYi, "field 'cb_issue_work_mianYi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_issue_account, "field 'll_issue_account' and method 'onClick'");
    target.ll_issue_account = Utils.castView(view, R.id.ll_issue_account, "field 'll_issue_account'", LinearLayout.class);
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue_account = Utils.findRequiredViewAsType(source, R.id.tv_issue_account, "field 'tv_issue_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_issue_salaryOther, "field 'll_issue_salaryOther' and method 'onClick'");
    target.ll_issue_salaryOther = Utils.castView(view, R.id.ll_issue_salaryOther, "field 'll_issue_salaryOther'", LinearLayout.class);
    viewSalaryOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue_salaryOther = Utils.findRequiredViewAsType(source, R.id.tv_issue_salaryOther, "field 'tv_issue_salaryOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_issue_delete_other, "field 'll_issue_delete_other' and method 'onClick'");
    target.ll_issue_delete_other = Utils.castView(view, R.id.ll_issue_delete_other, "field 'll_issue_delete_other'", LinearLayout.class);
    viewDeleteOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The post description field gets a touch listener rather than a click listener. Whatever
    // target.onTouch returns is handed back to the view.
    view = Utils.findRequiredView(source, R.id.et_issue_postDescription, "field 'et_issue_postDescription' and method 'onTouch'");
    target.et_issue_postDescription = Utils.castView(view, R.id.et_issue_postDescription, "field 'et_issue_postDescription'", EditText.class);
    viewPostDescription = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // If target.onTouch returns true, the event counts as consumed and the EditText's own
        // touch handling is skipped. If it returns false, the EditText still handles the touch as
        // usual.
        return target.onTouch(p0, p1);
      }
    });
    target.tv_issue_textNum = Utils.findRequiredViewAsType(source, R.id.tv_issue_textNum, "field 'tv_issue_textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_workType, "field 'tv_issue_workType' and method 'onClick'");
    target.tv_issue_workType = Utils.castView(view, R.id.tv_issue_workType, "field 'tv_issue_workType'", TextView.class);
    viewWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_workIndustry, "field 'tv_issue_workIndustry' and method 'onClick'");
    target.tv_issue_workIndustry = Utils.castView(view, R.id.tv_issue_workIndustry, "field 'tv_issue_workIndustry'", TextView.class);
    viewWorkIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_workAddress, "field 'tv_issue_workAddress' and method 'onClick'");
    target.tv_issue_workAddress = Utils.castView(view, R.id.tv_issue_workAddress, "field 'tv_issue_workAddress'", TextView.class);
    viewWorkAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_issue_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_issue_detailAddress, "field 'et_issue_detailAddress'", EditText.class);
    target.et_issue_connectWay = Utils.findRequiredViewAsType(source, R.id.et_issue_connectWay, "field 'et_issue_connectWay'", EditText.class);
    target.et_issue_connectPeople = Utils.findRequiredViewAsType(source, R.id.et_issue_connectPeople, "field 'et_issue_connectPeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_issue_workIssue, "field 'll_issue_workIssue' and method 'onClick'");
    target.ll_issue_workIssue = Utils.castView(view, R.id.ll_issue_workIssue, "field 'll_issue_workIssue'", LinearLayout.class);
    viewWorkIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue_price = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tv_issue_price'", TextView.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tv_cost_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_workSave, "field 'tv_issue_workSave' and method 'onClick'");
    target.tv_issue_workSave = Utils.castView(view, R.id.tv_issue_workSave, "field 'tv_issue_workSave'", TextView.class);
    viewWorkSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerViews are only bound here; adapters and layout managers must be set by the
    // activity.
    target.rlv_issue_workPic = Utils.findRequiredViewAsType(source, R.id.rlv_issue_workPic, "field 'rlv_issue_workPic'", RecyclerView.class);
    target.rlv_issue_workVideo = Utils.findRequiredViewAsType(source, R.id.rlv_issue_workVideo, "field 'rlv_issue_workVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is set back to null here. Views used after
    // unbind will therefore be null inside the activity.
    target.tbl_issue = null;
    target.et_issue_company = null;
    target.et_issue_post = null;
    target.rg_issue_sex = null;
    target.rb_issue_sexNull = null;
    target.rb_issue_sexMan = null;
    target.rb_issue_sexWoman = null;
    target.et_issue_salary = null;
    target.ll_issue_salary = null;
    target.ll_issue_payUnit = null;
    target.tv_issue_payUnit = null;
    target.cb_issue_work_mianYi = null;
    target.ll_issue_account = null;
    target.tv_issue_account = null;
    target.ll_issue_salaryOther = null;
    target.tv_issue_salaryOther = null;
    target.ll_issue_delete_other = null;
    target.et_issue_postDescription = null;
    target.tv_issue_textNum = null;
    target.tv_issue_workType = null;
    target.tv_issue_workIndustry = null;
    target.tv_issue_workAddress = null;
    target.et_issue_detailAddress = null;
    target.et_issue_connectWay = null;
    target.et_issue_connectPeople = null;
    target.ll_issue_workIssue = null;
    target.tv_issue_price = null;
    target.tv_cost_price = null;
    target.tv_issue_workSave = null;
    target.rlv_issue_workPic = null;
    target.rlv_issue_workVideo = null;

    // The anonymous listeners capture the final target, so the views would otherwise keep the
    // activity reachable. Removing the listeners also stops later clicks or touches from reaching
    // an activity whose fields are now null.
    viewPayUnit.setOnClickListener(null);
    viewPayUnit = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewSalaryOther.setOnClickListener(null);
    viewSalaryOther = null;
    viewDeleteOther.setOnClickListener(null);
    viewDeleteOther = null;
    viewPostDescription.setOnTouchListener(null);
    viewPostDescription = null;
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;
    viewWorkIndustry.setOnClickListener(null);
    viewWorkIndustry = null;
    viewWorkAddress.setOnClickListener(null);
    viewWorkAddress = null;
    viewWorkIssue.setOnClickListener(null);
    viewWorkIssue = null;
    viewWorkSave.setOnClickListener(null);
    viewWorkSave = null;
  }
}
