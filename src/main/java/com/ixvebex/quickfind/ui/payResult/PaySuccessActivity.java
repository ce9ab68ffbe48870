/*
 * Shows the payment-success result screen, which has no presenter. initData gives the title bar
 * the same "支付结果" title as the failure screen and makes the back arrow finish the activity.
 * openActivity starts it without extras. PaySuccessActivity_ViewBinding assigns the title bar
 * field.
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
 * 功能：支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tbl_pay_success)
    TitleBarLayout tbl_pay_success;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //标题栏
        tbl_pay_success.setTitle("支付结果");
        tbl_pay_success.setLeftBack(new View.OnClickListener() {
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
     * Sends no extras, so nothing about the payment reaches this screen.
     */
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        activity.startActivity(intent);
    }
}
