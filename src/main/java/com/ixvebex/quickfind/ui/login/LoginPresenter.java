/*
 * Sends the login screen's network requests and hands each parsed reply back to the LoginActivity
 * it is attached to. Every method builds a call on the login service from QFApi and passes it
 * through the library's API transformer and scheduler. It then binds the call to the activity's
 * lifecycle so delivery stops when that lifecycle ends, and subscribes with a handler that
 * forwards the bean to a matching activity method. Failures are shown as a short toast of the
 * error text; only the login request also dismisses the activity's loading popup first.
 */
package com.ixvebex.quickfind.ui.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.LoginBean;
import com.ixvebex.quickfind.model.PhoneCodeBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends XPresent<LoginActivity> {

    /**
     * Requests a phone verification code: mobile and type go to the service call as separate
     * arguments, and the reply is passed to the activity's getPhoneCode.
     */
    public void getPhoneCode(String mobile,String type) {
        QFApi.getLoginService().getCode(mobile,type)
                .compose(XApi.<PhoneCodeBean>getApiTransformer())
                .compose(XApi.<PhoneCodeBean>getScheduler())
                .compose(getV().<PhoneCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PhoneCodeBean>() {
                    @Override
                    public void onNext(PhoneCodeBean phoneCodeBean) {
                        getV().getPhoneCode(phoneCodeBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * 登陆
     */
    public void loginToPassword(String mobile,String code) {
        // Gson serialises the two fields into a JSON object that is sent as the request body. For
        // example, code "123456" gives an object with the string members code and mobile. Key
        // order follows HashMap iteration, not insertion.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);

        String json = new Gson().toJson(params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);

        QFApi.getLoginService().loginPassword(body)
                .compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        getV().getLoginToPassword(loginBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The activity's loadingPop must exist here; it is closed before the toast
                        // so a failed login does not leave the popup open.
                        getV().loadingPop.popDismiss();
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * Posts the token and the invite code together as one JSON body, with the token stored under
     * the key X-Token inside that body, and forwards the reply to postVerifyCode.
     */
    public void verifyCode(String Token, String inviteCode){
        Map<String, Object> params = new HashMap<>();
        params.put("X-Token", Token);
        params.put("inviteCode", inviteCode);

        String json = new Gson().toJson(params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        QFApi.getLoginService().verifyCode(body)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().postVerifyCode(defaultBean2);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * Unlike verifyCode, the same two values go to the service as plain call arguments, and no
     * JSON body is built.
     */
    public void getCodeMsg(String Token, String inviteCode){
        QFApi.getLoginService().getCodeMsg(Token, inviteCode)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().getCodeMsg(defaultBean2);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }
}
