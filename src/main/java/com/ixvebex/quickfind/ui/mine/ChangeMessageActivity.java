/*
 * Change-info screen with two tabs, send and receive. Each tab has a header row with a label and
 * an underline above its own panel. Only the two header taps do anything: isSentLayout shows one
 * panel and its underline, highlights its label, and hides the other side. The other ids listed on
 * onViewClicked fall through to the default case. No presenter is used, and the title bar's back
 * action finishes the screen.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;

/**
 * 更换信息
 */
public class ChangeMessageActivity extends BaseActivity {
    @BindView(R.id.tbl_mineIssue)
    TitleBarLayout tblMineIssue;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_send_line)
    TextView tvSendLine;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_receive_line)
    TextView tvReceiveLine;
    @BindView(R.id.tv_receive_message)
    TextView tvReceiveMessage;
    @BindView(R.id.ll_send_layout)
    LinearLayout llSendLayout;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ed_phone_num)
    EditText edPhoneNum;
    @BindView(R.id.ed_code_num)
    EditText edCodeNum;
    @BindView(R.id.tv_re_submit)
    TextView tvReSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_receive_layout)
    LinearLayout llReceiveLayout;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_message;
    }

    @Override
    public Object newP() {
        // No presenter is used here, and nothing in this class calls getP().
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tblMineIssue.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // isSentLayout is not called here, so the first tab state comes from what the layout
        // declares.
        tblMineIssue.setTitle("更换信息");
    }

    @OnClick({R.id.ll_send, R.id.ll_receive, R.id.tv_re_submit, R.id.tv_submit, R.id.tv_delete, R.id.tv_change_phone, R.id.iv_license})
    public void onViewClicked(View view) {
        // Only ll_send and ll_receive have cases; the other ids in the annotation reach default.
        switch (view.getId()) {
            case R.id.ll_send:
                isSentLayout(true);
                break;
            case R.id.ll_receive:
                isSentLayout(false);
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示发送界面
     *
     * @param isSent
     */
    private void isSentLayout(boolean isSent) {
        // Both branches set all six view states, so the result depends only on the flag and not on
        // the previous tab. Passing true twice leaves the same screen.
        if (isSent) {
            tvSendLine.setVisibility(View.VISIBLE);
            llSendLayout.setVisibility(View.VISIBLE);
            tvSendMessage.setTextColor(getResources().getColor(R.color.c_ffCC00));
            tvReceiveMessage.setTextColor(getResources().getColor(R.color.c_333333));
            // INVISIBLE still reserves the underline's space, while GONE removes the hidden panel
            // from the layout entirely.
            tvReceiveLine.setVisibility(View.INVISIBLE);
            llReceiveLayout.setVisibility(View.GONE);
        } else {
            tvSendLine.setVisibility(View.INVISIBLE);
            llSendLayout.setVisibility(View.GONE);
            tvSendMessage.setTextColor(getResources().getColor(R.color.c_333333));
            tvReceiveMessage.setTextColor(getResources().getColor(R.color.c_ffCC00));
            tvReceiveLine.setVisibility(View.VISIBLE);
            llReceiveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static launcher, so callers need not build the Intent themselves.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangeMessageActivity.class);
        activity.startActivity(intent);
    }
}
