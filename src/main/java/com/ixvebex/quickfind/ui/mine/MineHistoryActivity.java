/*
 * Shows the user's reading history as two pages, work items and discounts, in a pager that cannot
 * be swiped. The two tab headers are the only way to change page, and each click also recolours
 * both headers. openActivity starts it with userId and type extras.
 */
package com.ixvebex.quickfind.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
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

/*
 * @Describe 阅读、领取的优惠
 */
public class MineHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tbl_mineHistory)
    TitleBarLayout tbl_mineHistory;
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
    @BindView(R.id.pager_mine_history)
    NotScrollViewPager pager_mine_history;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_history;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(Bundle savedInstanceState) {

        // The title bar's back button just finishes the activity.
        tbl_mineHistory.setTitle(getString(R.string.mine_history));
        tbl_mineHistory.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list is built only on the first call: work is page 0 and discounts page 1.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new ReadWorkFragment());
            fragments.add(new ReadDiscountFragment());
        }
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
                fragments);
        pager_mine_history.setAdapter(pagerAdapter);
        pager_mine_history.setCurrentItem(0);
        // Consuming every touch and turning off scrolling keep swipes from changing the page, so
        // only tab clicks move it and the highlighted tab always matches the visible page.
        pager_mine_history.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        pager_mine_history.setScanScroll(false);
    }

    /**
     * Page fragments in tab order; the index each tab passes to setCurrentItem depends on this
     * order.
     */
    private List<Fragment> fragments; //存放fragment
    FragmentViewPagerAdapter pagerAdapter;

    /**
     * No presenter is used, so newP returns null.
     */
    @Override
    public Object newP() {
        return null;
    }


    @OnClick({R.id.rl_include_work, R.id.rl_include_discount})
    @Override
    public void onClick(View view) {
        // Each case selects its page, gives its own label colour c_ffCC00 and a visible underline,
        // and sets the other tab to c_999999 with a hidden underline.
        switch (view.getId()) {
            case R.id.rl_include_work:
                pager_mine_history.setCurrentItem(0);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_work.setVisibility(View.VISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_discount.setVisibility(View.INVISIBLE);

                break;
            case R.id.rl_include_discount:
                pager_mine_history.setCurrentItem(1);
                tv_include_work.setTextColor(getResources().getColor(R.color.c_999999));
                view_include_work.setVisibility(View.INVISIBLE);
                tv_include_discount.setTextColor(getResources().getColor(R.color.c_ffCC00));
                view_include_discount.setVisibility(View.VISIBLE);

                break;
        }
    }


    /**
     * 外部启动此Activity的方法
     */
    public static void openActivity(Activity activity, int userId, int type) {
        // The extras go into the Intent under the keys "userId" and "type"; the activity is
        // started without a request code.
        Intent intent = new Intent(activity, MineHistoryActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
