/*
 * Shows the user's published items on two pager pages, work entries at index 0 and discount
 * entries at index 1, and switches between them through two header tabs. initData builds both page
 * fragments once and hands them to a FragmentViewPagerAdapter. ButterKnife binds the tab views and
 * sends their clicks to onClick, which moves the pager and restyles both tabs together so only one
 * looks selected. Other screens open it through openActivity.
 */
package com.ixvebex.quickfind.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.FragmentViewPagerAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.NotScrollViewPager;
import com.ixvebex.quickfind.utils.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */

public class MineIssueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar; initData sets its title text and makes its back action finish this activity.
     */
    @BindView(R.id.tbl_mineIssue)
    TitleBarLayout tbl_mineIssue;

    /**
     * Work tab: a clickable row, its label and its underline. onClick restyles these three
     * together with the matching discount-tab views.
     */
    @BindView(R.id.rl_include_work)
    RelativeLayout rl_include_work;
    @BindView(R.id.tv_include_work)
    TextView tv_include_work;
    @BindView(R.id.view_include_work)
    View view_include_work;

    @BindView(R.id.rl_include_discount)
    RelativeLayout rl_include_discount;
    @BindView(R.id.tv_include_discount)
    TextView tv_include_discount;
    @BindView(R.id.view_include_discount)
    View view_include_discount;

    /**
     * Holds the two pages; onClick changes the shown page by index.
     */
    @BindView(R.id.pager_mine_Issue)
    NotScrollViewPager pager_mine_Issue;

    /**
     * Pages in adapter order: index 0 is the work page and index 1 the discount page. The indexes
     * in onClick depend on this order.
     */
    private List<Fragment> fragments;
    FragmentViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_issue;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * Sets the title and back action, then fills the pager with the work list page, shown
     * first at index 0, and the discount list page at index 1.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(Bundle bundle) {
        tbl_mineIssue.setTitle("我的发布");
        tbl_mineIssue.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Creates the pages only while the list is null, so a repeated initData reuses the same
        // two fragment instances while still building a new adapter.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new MineIssueWorkFragment());
            fragments.add(new MineIssueDiscountFragment());
        }
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        pager_mine_Issue.setAdapter(pagerAdapter);
        pager_mine_Issue.setCurrentItem(0);
        pager_mine_Issue.setScanScroll(false);
    }

    /**
     * Both tab rows share this handler. Each case moves the pager first, then paints the chosen
     * label c_ffCC00 with its underline VISIBLE and the other label c_999999 with its underline
     * INVISIBLE. INVISIBLE keeps the underline's space in the layout, so the tabs do not shift
     * when selection changes.
     */
    @OnClick({R.id.rl_include_work, R.id.rl_include_discount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_include_discount:
                pager_mine_Issue.setCurrentItem(1);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_work.setVisibility(View.INVISIBLE);

                tv_include_discount.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_discount.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_include_work:
                pager_mine_Issue.setCurrentItem(0);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_work.setVisibility(View.VISIBLE);

                tv_include_discount.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_discount.setVisibility(View.INVISIBLE);
                break;
            // Clicks from any other view id do nothing.
            default:
        }
    }

    /**
     * Starts this screen from the given activity, putting userId into the intent extras under the
     * key "userId".
     */
    public static void openActivity(Activity activity, int userId) {
        Intent intent = new Intent(activity, MineIssueActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }
}
