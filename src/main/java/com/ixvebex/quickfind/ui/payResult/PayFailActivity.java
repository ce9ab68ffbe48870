/*
 * Shows the payment-failed result screen, which has no presenter. initData sets the title bar text
 * to "支付结果" and makes the back arrow finish the activity. openActivity starts it with no extras.
 * PayFailActivity_ViewBinding assigns the title bar field.
 */
package com.ixvebex.quickfind.ui.payResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;

/**
 * 功能：支付结果 -> 支付失败
 */
public class PayFailActivity extends BaseActivity {
    @BindView(R.id.tbl_pay_fail)
    TitleBarLayout tbl_pay_fail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //标题栏
        tbl_pay_fail.setTitle("支付结果");
        tbl_pay_fail.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * Passes no data, so the screen shows only its layout and title.
     */
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, PayFailActivity.class);
        activity.startActivity(intent);
    }
}
