/*
 * Hosts the favorites screen as two fragment pages in a NotScrollViewPager and switches between
 * them from two tab rows. initData builds the page list and the adapter, then opens page 0. The
 * binding wires onClick to both tab rows, and it moves the pager and swaps the tab highlighting so
 * that the highlighted tab matches the page it selects.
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
 * 收藏中心
 */

public class MineCollectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tbl_mineCollect)
    TitleBarLayout tbl_mineCollect;
    @BindView(R.id.pager_mine_collect)
    NotScrollViewPager pager_mine_collect;
    @BindView(R.id.rl_include_discount)
    RelativeLayout rl_include_discount;
    @BindView(R.id.rl_include_work)
    RelativeLayout rl_include_work;
    @BindView(R.id.tv_include_discount)
    TextView tv_include_discount;
    @BindView(R.id.tv_include_work)
    TextView tv_include_work;
    @BindView(R.id.view_include_discount)
    View view_include_discount;
    @BindView(R.id.view_include_work)
    View view_include_work;

    FragmentViewPagerAdapter pagerAdapter;//Viewpager适配器
    /**
     * Page order is the contract between initData and onClick: index 0 is the work list and index
     * 1 is the discount list.
     */
    private List<Fragment> fragments;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(Bundle savedInstanceState) {
        tbl_mineCollect.setTitle("我的收藏");
        tbl_mineCollect.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments are created only when the list is still null, so a repeated initData reuses
        // the same instances. Work is page 0 and discounts page 1, as the tabs expect.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new MineCollectWorkFragment());
            fragments.add(new MineCollectDiscountFragment());
        }
        // Each initData call builds a new adapter, but over the same fragment list, using the
        // support fragment manager that owns the pages.
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        pager_mine_collect.setAdapter(pagerAdapter);
        // Starts on index 0, the work page, which is also the page the work tab's case in onClick
        // selects.
        pager_mine_collect.setCurrentItem(0);
        pager_mine_collect.setScanScroll(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    @OnClick({R.id.rl_include_discount, R.id.rl_include_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_include_discount:
                // Example: tapping the discount row selects page 1, greys the work label, hides
                // its underline, colors the discount label and shows its underline; the work case
                // mirrors this with page 0.
                pager_mine_collect.setCurrentItem(1);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_999999));
                // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not
                // shift when the highlight moves.
                view_include_work.setVisibility(View.INVISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_discount.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_include_work:
                pager_mine_collect.setCurrentItem(0);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_work.setVisibility(View.VISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_discount.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    public static void openActivity(Activity activity, int userId, int type) {
        // Both ints are stored as int extras, so whoever reads them must use getIntExtra with the
        // same keys.
        Intent intent = new Intent(activity, MineCollectActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
