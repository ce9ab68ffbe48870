/*
 * Shows one system message on screen. openActivity puts the id in the "msgId" extra, and initData
 * reads it back. initData then asks the presenter for the detail, passing the saved "token"
 * preference. getSystemMsgDetail puts a response's title, release date and text into the three
 * bound views. SystemMsgDetailActivity_ViewBinding assigns those view fields, and the back arrow
 * just finishes the activity.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.SystemMsgDetailBean;
import com.ixvebex.quickfind.presenter.SystemMsgDetailPresenter;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class SystemMsgDetailActivity extends BaseActivity<SystemMsgDetailPresenter> {

    @BindView(R.id.tbl_system_detail)
    TitleBarLayout tbl_system_detail;
    @BindView(R.id.tv_system_msg_detail_time)
    TextView tv_system_msg_detail_time;
    @BindView(R.id.tv_system_mag_detail_content)
    TextView tv_system_mag_detail_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //标题栏
        tbl_system_detail.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取消息id
        Intent intent = getIntent();
        // If the extra is missing, msgId is -1 and that value is still passed to the presenter as
        // is.
        long msgId = intent.getLongExtra("msgId", -1);
        //获取消息详情
        String token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        getP().getSystemMsgDetail(token, msgId);
    }

    @Override
    public SystemMsgDetailPresenter newP() {
        return new SystemMsgDetailPresenter();
    }

    /**
     * Reads bean.getData() once per view; the release time is shown with the "yyyy-MM-dd" pattern,
     * so hours and minutes are dropped.
     */
    public void getSystemMsgDetail(SystemMsgDetailBean bean){
        tbl_system_detail.setTitle(bean.getData().getTitle());
        tv_system_msg_detail_time.setText(DateUtils.dateToString(bean.getData().getReleaseTime(), "yyyy-MM-dd"));
        tv_system_mag_detail_content.setText(bean.getData().getMessage());
    }

    /**
     * Uses the same "msgId" key that initData reads, so the two must change together.
     */
    public static void openActivity(Activity activity, long msgId) {
        Intent intent = new Intent(activity, SystemMsgDetailActivity.class);
        intent.putExtra("msgId", msgId);
        activity.startActivity(intent);
    }
}
