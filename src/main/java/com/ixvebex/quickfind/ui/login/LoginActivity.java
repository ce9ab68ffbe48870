/*
 * Drives login on one screen: get-code requests an SMS code for the phone, login sends phone and
 * code, and the presenter's replies come back to the public methods here. The steps run in order:
 * login, storing token and userType, an optional invite lookup and verification, then result and
 * finish. token links them, since the invite calls send it and a non-empty token turns a later
 * login tap into a retry of the invite step.
 */
package com.ixvebex.quickfind.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.LoginBean;
import com.ixvebex.quickfind.model.PhoneCodeBean;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.LoadingPop;

/**
 * 登录: phone number and SMS code. A successful login stores "token" and "userType", enters the
 * optional invite code (looked up first, then entered with the new token) and finishes with
 * result 550.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBarLayout title_bar;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_code)
    EditText et_login_code;
    @BindView(R.id.tv_login_getCode)
    TextView tv_login_getCode;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_login_invite)
    EditText et_login_invite;
    @BindView(R.id.tv_login_invite)
    TextView tv_login_invite;   //邀请人

    /**
     * Dismissed by the presenter when the login request fails.
     */
    public LoadingPop loadingPop;

    /**
     * Empty until the login succeeds; a later tap on login then only retries the invite code.
     */
    private String token = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        title_bar.setTitle("登录");
        title_bar.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving here sets no result, so a caller waiting with a request code gets
                // RESULT_CANCELED, even if a token was already stored before the invite step
                // finished.
                finish();
            }
        });
        // The popup is anchored to the content view and created once here, before any click can
        // use it.
        loadingPop = new LoadingPop(context, context.findViewById(android.R.id.content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    /**
     * Starts login for a result; the caller receives 550 after a successful login.
     */
    public static void openActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    @OnClick({R.id.tv_login_getCode, R.id.tv_login})
    public void onClick(View v) {
        // The phone is read and trimmed once for both buttons; input of only spaces counts as
        // empty.
        String mobile = et_login_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_login_getCode:// 获取验证码
                if (mobile.length() == 0) {
                    ToastUtil.showShort(context, "请输入手机号");
                } else {
                    getP().getPhoneCode(mobile, "1");
                }
                break;
            case R.id.tv_login:// 登录
                String code = et_login_code.getText().toString().trim();
                // Checked before the phone and code, so after a login an emptied phone field no
                // longer blocks the invite retry.
                if (!token.equals("")) {
                    enterInviteCode();
                } else if (mobile.length() == 0) {
                    ToastUtil.showShort(context, "请输入手机号");
                } else if (code.length() == 0) {
                    ToastUtil.showShort(context, "请输入验证码");
                } else {
                    // The popup goes up before the request; on success getLoginToPassword
                    // dismisses it.
                    loadingPop.initSign();
                    getP().loginToPassword(mobile, code);
                }
                break;
        }
    }

    public void getPhoneCode(PhoneCodeBean bean) {
        ToastUtil.showShort(context, "验证码已发送");
    }

    public void getLoginToPassword(LoginBean bean) {
        loadingPop.popDismiss();
        // The field is set before enterInviteCode, which passes it on to the invite calls.
        token = bean.getData().getToken();
        SharedPreferencesUtils.setParam(context, "token", token);
        // Both values are stored before the invite step, so they persist even if that step fails.
        SharedPreferencesUtils.setParam(context, "userType", bean.getData().getUserType());
        enterInviteCode();
    }

    /**
     * Without an invite code the login is done; otherwise its owner is looked up first.
     */
    private void enterInviteCode() {
        String inviteCode = et_login_invite.getText().toString().trim();
        if (inviteCode.length() == 0) {
            loginDone();
        } else {
            getP().getCodeMsg(token, inviteCode);
        }
    }

    public void getCodeMsg(DefaultBean2 bean) {
        tv_login_invite.setText("邀请人：" + bean.getData());
        // The invite code is read from the field again, so it is whatever the field holds when the
        // lookup replies.
        getP().verifyCode(token, et_login_invite.getText().toString().trim());
    }

    public void postVerifyCode(DefaultBean2 bean) {
        ToastUtil.showShort(context, "邀请码填写成功");
        loginDone();
    }

    private void loginDone() {
        // The result is set before finish so it reaches the caller; when opened through
        // openActivity(activity) with no request code, it goes nowhere.
        setResult(Constants.resultCode);
        finish();
    }
}
