/*
 * Shows the VIP centre screen, which has no presenter. initData wires the back arrow and sets the
 * title "VIP中心". Clicks on the remaining-time text and the submit text both reach onViewClicked
 * through VIPActivity_ViewBinding. Only the submit text reacts, with a short toast about choosing
 * a payment method. The plan list RecyclerView is bound, but this class gives it no adapter or
 * data.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;

public class VIPActivity extends BaseActivity {

    @BindView(R.id.tbl_vip)
    TitleBarLayout tblVip;
    @BindView(R.id.tv_vip_remainTime)
    TextView tvVipRemainTime;
    @BindView(R.id.rlv_vip_meal)
    RecyclerView rlvVipMeal;
    @BindView(R.id.tv_submit_license)
    TextView tvSubmitLicense;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tblVip.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tblVip.setTitle("VIP中心");
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public Object newP() {
        return null;
    }

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, VIPActivity.class);
        activity.startActivity(intent);
    }


    @OnClick({R.id.tv_vip_remainTime, R.id.tv_submit_license})
    public void onViewClicked(View view) {
        // A click on tv_vip_remainTime matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_submit_license:
                ToastUtil.showShort(this, "弹出选择支付宝或微信支付");
                break;
        }
    }
}
