/*
 * Lets the user pick up to three refresh times of day. Each row opens a time picker that stores
 * the time as "HH:mm" in a field and shows it in the row's label. The refresh button joins the
 * three fields with commas and, when isVIP is true, sends them with the stored token through
 * AutoRefreshPresenter; otherwise it opens VIPActivity. The presenter reports success through
 * setRefreshTime, which only shows a toast.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.presenter.AutoRefreshPresenter;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.Date;

/**
 * 开通vip-设置自动刷新
 */
public class AutoRefreshActivity extends BaseActivity<AutoRefreshPresenter> {
    @BindView(R.id.tbl_vip)
    TitleBarLayout tblVip;//返回公共控件
    @BindView(R.id.tv_vip_remainTime)
    TextView tvVipRemainTime;// vip提示信息
    @BindView(R.id.ll_vip_notice)
    LinearLayout llVipNotice;
    @BindView(R.id.tv_first_time)
    TextView tv_first_time;// 第一次刷新时间
    @BindView(R.id.ll_first_time)
    LinearLayout llFirstTime;//第一次刷新时间
    @BindView(R.id.tv_second_time)
    TextView tv_second_time; // 第二次刷新时间
    @BindView(R.id.ll_second_time)
    LinearLayout llSecondTime;//第二次刷新时间
    @BindView(R.id.tv_third_time)
    TextView tv_third_time;// 第三次刷新时间
    @BindView(R.id.ll_third_time)
    LinearLayout llThirdTime;// 第三次刷新时间

    @BindView(R.id.rlv_vip_meal)
    RecyclerView rlvVipMeal;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;//刷新按钮
    /**
     * Read in initData with "" as the default, then turned into a String by concatenation.
     */
    private String token;
    /**
     * Each stays null until its picker is confirmed; only the picker callback assigns them.
     */
    private String first, second, third;// 三次刷新时间
    /**
     * Package-private and never assigned in this class, so it stays false unless something outside
     * sets it.
     */
    boolean isVIP;

    @Override
    public void initData(Bundle savedInstanceState) {
        tblVip.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tblVip.setTitle("设置自动刷新时间");
        token = SharedPreferencesUtils.getParam(context, "token", "") + "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_refresh;
    }

    @Override
    public AutoRefreshPresenter newP() {
        return new AutoRefreshPresenter();
    }

    @OnClick({R.id.ll_first_time, R.id.ll_second_time, R.id.ll_third_time, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_first_time:// 第一次刷新
                initTime(tv_first_time, 1);
                break;
            case R.id.ll_second_time:// 第二次刷新
                initTime(tv_second_time, 2);
                break;
            case R.id.ll_third_time://第三次刷新
                initTime(tv_third_time, 3);
                break;
            case R.id.tv_refresh:// 刷新
                if (isVIP) {
                    // Times that were never picked join as the text "null". For example, with only
                    // the first set to 08:30 the string is "08:30,null,null".
                    String time = first + "," + second + "," + third;
                    getP().setRefrshTime(token, time);
                } else {
                    // Without VIP the times are not sent, and the user is taken to VIPActivity
                    // instead.
                    VIPActivity.openActivity(context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    public void initTime(final TextView tv_time, final int type) {
        // Builds a new picker on every row tap. type (1–3) picks which field receives the time,
        // and tv_time is the label that shows it. In the pickerview setType array the six flags
        // are year, month, day, hour, minute, second, so only hour and minute can be chosen.
        TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted with the "HH:mm" pattern, so only the hour and minute of the picked
                // Date are kept.
                String time = DateUtils.dateToString(date.getTime(), "HH:mm");
                // A type outside 1–3 stores nothing and only updates the label.
                switch (type) {
                    case 1:// 选择第一次
                        first = time;
                        break;
                    case 2:// 选择第二次
                        second = time;
                        break;
                    case 3:// 选择第三次
                        third = time;
                        break;
                }
                tv_time.setText(time);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(getResources().getColor(R.color.c_ffCC00))
                .setSubmitColor(getResources().getColor(R.color.c_ffCC00))
                .setCancelColor(getResources().getColor(R.color.c_ffCC00))
                .setTextColorCenter(getResources().getColor(R.color.c_ffCC00))
                .setBgColor(getResources().getColor(R.color.c_f0f0f0))
                .setTitleText("请选择时间")
                .build();
        // No reference is kept, so each tap opens a fresh picker rather than reusing the last one.
        timePicker.show();
    }

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AutoRefreshActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Success callback from the presenter; its parameter is not read.
     */
    public void setRefreshTime(DefaultBean2 defaultBean2){
        ToastUtil.showShort(this,"设置成功");
    }
}
