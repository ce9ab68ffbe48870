/*
 * Sets up the expense record screen: its title bar's back arrow finishes the activity, and the
 * empty-state text is filled from a string resource.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

/**
 * 消费记录
 */
public class ExpenseActivity extends XActivity {

    @BindView(R.id.tbl_expends)
    TitleBarLayout tbl_expends;
    @BindView(R.id.xrl_expends)
    XRecyclerView xrl_expends;
    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Finishing on back pops this screen and returns to whichever activity started it.
        tbl_expends.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbl_expends.setTitle("消费记录");

        // The text comes from a resource rather than a literal, so it follows the app's locale.
        tv_unCollect.setText(R.string.no_expense);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense;
    }
}
