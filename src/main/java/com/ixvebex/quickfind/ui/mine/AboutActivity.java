/*
 * Builds the settings "about" screen: a title bar with a back action, a fixed version label, and a
 * set of tap targets that are all handled in one switch. The phone row opens the dialer. The two
 * agreement entries reuse one AgreementPop with different type codes. Feedback opens
 * AdviceActivity, and log-out clears the stored token. initData creates the popup, so it must run
 * before any agreement tap.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.AgreementPop;

/**
 * 关于我们-设置
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tbl_about)
    TitleBarLayout tbl_about;
    @BindView(R.id.tv_mine_version)
    TextView tv_mine_version;// 版本号
    @BindView(R.id.ll_about_phone)
    LinearLayout ll_about_phone;
    @BindView(R.id.tv_about_phoneNum)
    TextView tv_about_phoneNum;
    @BindView(R.id.tv_service_privacy)
    TextView tv_service_privacy; //隐私协议
    @BindView(R.id.tv_service_protocol)
    TextView tv_service_protocol; // 服务协议
    @BindView(R.id.tv_advice)
    TextView tv_advice;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    /**
     * Created once in initData and shared by both agreement taps; it stays null until then.
     */
    private AgreementPop agreementPop;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbl_about.setTitle("关于我们");
        tbl_about.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_mine_version.setText("1.0.1");
        // The popup is anchored to the activity's content root (android.R.id.content), which holds
        // the layout chosen by getLayoutId.
        agreementPop = new AgreementPop(context, context.findViewById(android.R.id.content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Static launcher, so callers need not build the Intent themselves.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    @OnClick({R.id.ll_about_phone, R.id.tv_service_privacy, R.id.tv_service_protocol,R.id.tv_advice,R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_phone:// 电话
                // ACTION_DIAL only fills in the dialer with the phone_service number and the user
                // still places the call, so no call permission is needed.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone_service)));
                startActivity(dialIntent);
                break;
            case R.id.tv_service_privacy:// 隐私协议
                // The privacy entry passes type 2 and the service entry below passes type 1 to the
                // same popup instance.
                agreementPop.initAgreementPop(2);
                break;
            case R.id.tv_service_protocol:// 服务协议
                agreementPop.initAgreementPop(1);
                break;
            case  R.id.tv_advice:// 意见反馈
                Intent intent = new Intent(this,AdviceActivity.class);
                startActivity(intent);
                break;
            case  R.id.tv_login_out:// 退出登录
                // getParam gets "" as its default, so a missing token and an empty one both count
                // as not logged in.
                if("".equals(SharedPreferencesUtils.getParam(context,"token",""))){
                    ToastUtil.showShort(this,"您当前未登录");
                }else {
                    // Writing "" instead of removing the key keeps the check above consistent: the
                    // next tap sees "" and shows the not-logged-in toast.
                    SharedPreferencesUtils.setParam(context,"token","");// 清除用户token值
                    ToastUtil.showShort(this,"退出登录");
                    // The screen closes only after a real log-out; the not-logged-in branch leaves
                    // it open.
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
