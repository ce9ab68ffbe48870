/*
 * Loads the detail of one system message by id through the system-message-detail service and
 * passes the decoded bean to SystemMsgDetailActivity. Any network error is shown as a toast. The
 * request runs through XApi's schedulers and is bound to the activity's lifecycle.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.SystemMsgDetailBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.SystemMsgDetailActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

public class SystemMsgDetailPresenter extends XPresent<SystemMsgDetailActivity> {

    public void getSystemMsgDetail(String authorization,long messageId) {

        QFApi.getSystemMsgDetailService().getSystemMsgDetail(authorization,messageId).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SystemMsgDetailBean>() {
                    @Override
                    public void onNext(SystemMsgDetailBean systemMsgBean) {
                        // The bean reaches the view unchanged; rendering it is left to the
                        // activity.
                        getV().getSystemMsgDetail(systemMsgBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view here is an activity, so it serves directly as the toast's
                        // context.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

}
