/*
 * Connects WorkDetailActivity's view fields to the views in its layout and sends clicks on eight
 * of them to the activity's single onClick method. Display-only views are fetched with a typed
 * lookup and stored straight on the activity. Each clickable view is fetched, cast, stored on the
 * activity and also kept in one of this object's own fields. unbind nulls every bound field on the
 * activity, then uses the kept references to remove the click listeners, and it may run only once
 * per binding.
 */
package com.ixvebex.quickfind.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.ExpandableTextView;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.view.MyLinearLayout;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private WorkDetailActivity target;

  /**
   * Holds the collect view for unbind. This field and the seven after it each keep one clickable
   * view whose listener must be detached later.
   */
  private View view2131231085;

  private View view2131231084;

  private View view2131231227;

  private View view2131231091;

  private View view2131231089;

  private View view2131231092;

  private View view2131231090;

  private View view2131231088;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    // Otherwise the first required view is not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, or the view cannot be cast to TitleBarLayout, an IllegalStateException
    // is thrown. Every field after the failing lookup stays unassigned.
    target.tbl_workDetail = Utils.findRequiredViewAsType(source, R.id.tbl_workDetail, "field 'tbl_workDetail'", TitleBarLayout.class);
    target.iv_account_icon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'iv_account_icon'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_work_msg = Utils.findRequiredViewAsType(source, R.id.tv_work_msg, "field 'tv_work_msg'", TextView.class);
    target.tv_work_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_work_issue_time, "field 'tv_work_issue_time'", TextView.class);
    target.rlv_work_detail_image = Utils.findRequiredViewAsType(source, R.id.rlv_work_detail_image, "field 'rlv_work_detail_image'", RecyclerView.class);
    target.ll_work_collectNum = Utils.findRequiredViewAsType(source, R.id.ll_work_collectNum, "field 'll_work_collectNum'", LinearLayout.class);
    target.tv_work_eyes = Utils.findRequiredViewAsType(source, R.id.tv_work_eyes, "field 'tv_work_eyes'", TextView.class);
    // Clickable views take two steps, a plain required lookup and then a cast. The same View
    // object is needed for the listener and for the kept field, not only for the typed field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_work_collect, "field 'll_work_collect' and method 'onClick'");
    target.ll_work_collect = Utils.castView(view, R.id.ll_work_collect, "field 'll_work_collect'", LinearLayout.class);
    view2131231085 = view;
    // Each of the eight listeners forwards to the same target.onClick, so the activity tells the
    // source apart by the view it receives. The debouncing base drops a click that comes before
    // the re-enable step posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_work_collect = Utils.findRequiredViewAsType(source, R.id.iv_work_collect, "field 'iv_work_collect'", ImageView.class);
    target.tv_work_collect = Utils.findRequiredViewAsType(source, R.id.tv_work_collect, "field 'tv_work_collect'", TextView.class);
    target.tv_work_company = Utils.findRequiredViewAsType(source, R.id.tv_work_company, "field 'tv_work_company'", TextView.class);
    target.rv_work_salary = Utils.findRequiredViewAsType(source, R.id.rv_work_salary, "field 'rv_work_salary'", MyLinearLayout.class);
    target.tv_work_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_salary, "field 'tv_work_salary'", TextView.class);
    target.tv_work_sex = Utils.findRequiredViewAsType(source, R.id.tv_work_sex, "field 'tv_work_sex'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.tv_work_industry = Utils.findRequiredViewAsType(source, R.id.tv_work_industry, "field 'tv_work_industry'", TextView.class);
    target.tv_work_address = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tv_work_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_address, "field 'll_work_address' and method 'onClick'");
    target.ll_work_address = Utils.castView(view, R.id.ll_work_address, "field 'll_work_address'", LinearLayout.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_connect_way = Utils.findRequiredViewAsType(source, R.id.tv_connect_way, "field 'tv_connect_way'", TextView.class);
    target.tv_connect_people = Utils.findRequiredViewAsType(source, R.id.tv_connect_people, "field 'tv_connect_people'", TextView.class);
    // The layout must declare this id as an ExpandableTextView, or the cast fails when the
    // activity is bound rather than later when the text is used.
    target.tv_work_expand = Utils.findRequiredViewAsType(source, R.id.tv_work_expand, "field 'tv_work_expand'", ExpandableTextView.class);
    target.tv_work_phone = Utils.findRequiredViewAsType(source, R.id.tv_work_phone, "field 'tv_work_phone'", TextView.class);
    target.tv_work_detail_hint = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_hint, "field 'tv_work_detail_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_call, "field 'rl_work_call' and method 'onClick'");
    target.rl_work_call = Utils.castView(view, R.id.rl_work_call, "field 'rl_work_call'", RelativeLayout.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the next three clickable views follow the same lookup, cast, keep and listen
    // sequence. Any one of them missing stops binding at that point.
    view = Utils.findRequiredView(source, R.id.ll_work_refresh, "field 'll_work_refresh' and method 'onClick'");
    target.ll_work_refresh = Utils.castView(view, R.id.ll_work_refresh, "field 'll_work_refresh'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refresh_price = Utils.findRequiredViewAsType(source, R.id.tv_refresh_price, "field 'tv_refresh_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_fix, "field 'll_work_fix' and method 'onClick'");
    target.ll_work_fix = Utils.castView(view, R.id.ll_work_fix, "field 'll_work_fix'", LinearLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_repeal, "field 'll_work_repeal' and method 'onClick'");
    target.ll_work_repeal = Utils.castView(view, R.id.ll_work_repeal, "field 'll_work_repeal'", LinearLayout.class);
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_pay, "field 'll_work_pay' and method 'onClick'");
    target.ll_work_pay = Utils.castView(view, R.id.ll_work_pay, "field 'll_work_pay'", LinearLayout.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue_price = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tv_issue_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_down, "field 'll_work_down' and method 'onClick'");
    target.ll_work_down = Utils.castView(view, R.id.ll_work_down, "field 'll_work_down'", LinearLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are display-only and get no listener, so unbind only nulls them.
    target.ll_ring = Utils.findRequiredViewAsType(source, R.id.ll_ring, "field 'll_ring'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tv_cost_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.iv_down_msg = Utils.findRequiredViewAsType(source, R.id.iv_down_msg, "field 'iv_down_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity release its views. Any activity code that reads one of these
    // fields after unbind gets null.
    target.tbl_workDetail = null;
    target.iv_account_icon = null;
    target.tv_account_name = null;
    target.tv_work_msg = null;
    target.tv_work_issue_time = null;
    target.rlv_work_detail_image = null;
    target.ll_work_collectNum = null;
    target.tv_work_eyes = null;
    target.ll_work_collect = null;
    target.iv_work_collect = null;
    target.tv_work_collect = null;
    target.tv_work_company = null;
    target.rv_work_salary = null;
    target.tv_work_salary = null;
    target.tv_work_sex = null;
    target.tv_work_type = null;
    target.tv_work_industry = null;
    target.tv_work_address = null;
    target.ll_work_address = null;
    target.tv_connect_way = null;
    target.tv_connect_people = null;
    target.tv_work_expand = null;
    target.tv_work_phone = null;
    target.tv_work_detail_hint = null;
    target.rl_work_call = null;
    target.ll_work_refresh = null;
    target.tv_refresh_price = null;
    target.ll_work_fix = null;
    target.ll_work_repeal = null;
    target.ll_work_pay = null;
    target.tv_issue_price = null;
    target.ll_work_down = null;
    target.ll_ring = null;
    target.container = null;
    target.tv_cost_price = null;
    target.tv_pay_price = null;
    target.iv_down_msg = null;

    // The listeners are removed through the kept references because the activity's fields were
    // nulled above. The anonymous listeners hold the activity, so leaving them attached would keep
    // it reachable from these views.
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
