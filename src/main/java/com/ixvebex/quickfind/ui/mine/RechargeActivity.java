/*
 * Shows a recharge screen: six fixed amount labels in a three-column grid, and a button that opens
 * a payment popup. initData builds moneyList from moneyArray with one CommonBean per label, then
 * initAdapter attaches it. Tapping a cell stores its label in money and shows it in a toast. The
 * screen has no presenter, so newP returns null.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.RechargeMoneyAdapter;
import com.ixvebex.quickfind.model.CommonBean;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.SpacesItemDecoration;
import com.ixvebex.quickfind.ui.payResult.PayFailActivity;
import com.ixvebex.quickfind.view.CommonPayPop;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends XActivity {
    @BindView(R.id.xrl_recharge)
    RecyclerView xrl_recharge;
    @BindView(R.id.tv_recharge_hint_content)
    TextView tv_recharge_hint_content;
    @BindView(R.id.tbl_recharge)
    TitleBarLayout tbl_recharge;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    private List<CommonBean> moneyList;
    private RechargeMoneyAdapter adapter;
    /**
     * Labels are shown exactly as written. Their order here is the order of the cells in the grid.
     */
    private String[] moneyArray = {"1元", "5元", "10元", "15元", "20元", "50元"};
    /**
     * Label of the last tapped cell. It stays null until a cell is tapped.
     */
    private String money;

    @Override
    public void initData(Bundle savedInstanceState) {
        tbl_recharge.setTitle("充值");
        tbl_recharge.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        moneyList = new ArrayList<>();
        for (int i = 0; i < moneyArray.length; i++) {
            CommonBean bean = new CommonBean();
            bean.setStr(moneyArray[i]);
            moneyList.add(bean);
        }
        // initAdapter must follow the loop, because it hands moneyList to the adapter and the
        // click handler indexes into it.
        initAdapter();
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pay popup with 2. The selected money value is not passed to it, and no
                // recharge order can be paid: both ways show the failed payment, cancel just closes.
                CommonPayPop payPop = new CommonPayPop(context);
                payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
                    @Override
                    public void wxClick() {
                        PayFailActivity.openActivity(context);
                    }
                });
                payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
                    @Override
                    public void aliClick() {
                        PayFailActivity.openActivity(context);
                    }
                });
                payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                    @Override
                    public void cancelClick() {
                    }
                });
                // Listeners are all set before initPayWay, so the popup has its handlers when it
                // is shown.
                payPop.initPayWay(2);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * No presenter is created for this screen. getP is never called here.
     */
    @Override
    public Object newP() {
        return null;
    }


    public void initAdapter() {
        // Six labels over three columns give two full rows. The second argument to
        // SpacesItemDecoration matches this span count of 3.
        GridLayoutManager gridManager = new GridLayoutManager(context, 3);
        xrl_recharge.setLayoutManager(gridManager);
        xrl_recharge.addItemDecoration(new SpacesItemDecoration(30, 3));
        adapter = new RechargeMoneyAdapter(context, moneyList, xrl_recharge);
        adapter.setOnItemClick(new RechargeMoneyAdapter.OnItemClick() {
            @Override
            public void itemClicker(View view, int position) {
                // position indexes moneyList directly, so the adapter must keep the list's order.
                // Tapping again simply overwrites money.
                money = moneyList.get(position).getStr();
                ToastUtil.showShort(context, money);
            }
        });
        xrl_recharge.setAdapter(adapter);
    }

}
