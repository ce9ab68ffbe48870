/*
 * Hosts a ViewPager under two tab headers, work and discount, and lets only the headers change the
 * page. initData reads the "type" extra written by openActivity, fills the pager from its fragment
 * list and highlights one header. onClick applies the same highlight and page change when a header
 * is tapped. Touches on the pager itself are consumed, so swiping does nothing.
 */
package com.ixvebex.quickfind.ui.issueMsg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.FragmentViewPagerAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class IssueMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tbl_issue)
    TitleBarLayout tbl_issue;
    @BindView(R.id.tv_include_work)
    TextView tv_include_work;
    @BindView(R.id.tv_include_discount)
    TextView tv_include_discount;
    @BindView(R.id.view_include_work)
    View view_include_work;
    @BindView(R.id.view_include_discount)
    View view_include_discount;
    @BindView(R.id.rl_include_work)
    RelativeLayout rl_include_work;
    @BindView(R.id.rl_include_discount)
    RelativeLayout rl_include_discount;
    @BindView(R.id.pager_issue)
    ViewPager pager_issue;

    /**
     * pagerAdapter is rebuilt on each initData call over the same fragments list.
     */
    FragmentViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(Bundle savedInstanceState) {
        // -2 is the default when no extra is present. Any value other than 1 takes the discount
        // branch below.
        int type = getIntent().getIntExtra("type", -2);
        tbl_issue.setTitle("发布信息");
        tbl_issue.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is built once per activity instance, and a later initData reuses it.
        if (null == fragments) {
            fragments = new ArrayList<>();
            // The only page: the discount tab shows it (the pager clamps index 1 to it).
            fragments.add(new IssueDiscountFragment());
        }
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        pager_issue.setAdapter(pagerAdapter);
        // The selected tab gets c_ffCC00 text and a visible underline view. The other tab gets
        // c_999999 text and an INVISIBLE underline, which still keeps its space in the layout.
        if (type == 1) {
            pager_issue.setCurrentItem(0);
            tv_include_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
            view_include_work.setVisibility(View.VISIBLE);
            tv_include_discount.setTextColor(getResources().getColor(R.color.c_999999));
            view_include_discount.setVisibility(View.INVISIBLE);
        } else {
            pager_issue.setCurrentItem(1);
            tv_include_work.setTextColor(getResources().getColor(R.color.c_999999));
            view_include_discount.setVisibility(View.VISIBLE);
            view_include_work.setVisibility(View.INVISIBLE);
            tv_include_discount.setTextColor(getResources().getColor(R.color.c_ffCC00));
        }
        pager_issue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费触摸事件，禁止手动滑动翻页
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_message;
    }

    @Override
    public Object newP() {
        // This activity has no presenter and calls none.
        return null;
    }

    /**
     * index is stored as the "type" extra; 1 opens on the work tab and any other value opens on
     * the discount tab.
     */
    public static void openActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, IssueMessageActivity.class);
        intent.putExtra("type", index);
        activity.startActivity(intent);
    }

    @OnClick({R.id.rl_include_work, R.id.rl_include_discount})
    @Override
    public void onClick(View v) {
        // Each case mirrors the matching branch in initData, so a tap and the starting extra give
        // the same header state.
        switch (v.getId()) {
            case R.id.rl_include_work:
                pager_issue.setCurrentItem(0);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_work.setVisibility(View.VISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_discount.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_include_discount:
                pager_issue.setCurrentItem(1);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_work.setVisibility(View.INVISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_discount.setVisibility(View.VISIBLE);
                break;
        }
    }
}
