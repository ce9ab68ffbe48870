/*
 * Presenter that sends and fetches user advice for AdviceActivity. Each method builds a call from
 * QFApi's advice service, runs it through the framework's response transformer, its scheduler and
 * the view's lifecycle binding, then hands the parsed bean to the matching view method. On failure
 * it only shows the error text as a short toast.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.AdviceBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.AdviceActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

public class AdvicePresenter extends XPresent<AdviceActivity> {

    /**
     * Posts the advice text with the token; the view receives the DefaultBean2 reply through its
     * postAdvice method.
     */
    public void postAdvice(String token, String content){
        QFApi.getAdviceService().postAdvice(token, content)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().postAdvice(defaultBean2);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view's postAdvice is not called on failure; this toast is the only
                        // report of the error.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * Loads advice for the token and passes the AdviceBean to the view's getAdvice.
     */
    public void getAdvice(String token){
        QFApi.getAdviceService().getAdvice(token)
                .compose(XApi.<AdviceBean>getApiTransformer())
                .compose(XApi.<AdviceBean>getScheduler())
                .compose(getV().<AdviceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdviceBean>() {
                    @Override
                    public void onNext(AdviceBean adviceBean) {
                        getV().getAdvice(adviceBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }
}
