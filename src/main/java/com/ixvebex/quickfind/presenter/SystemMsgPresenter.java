/*
 * Backs the system-message list screen: one call pages through messages, and the other sends an
 * action for a single message. Each forwards its decoded response to SystemMsgActivity. Both share
 * the same chain of XApi response and scheduler transformers plus lifecycle binding, and both
 * report failures only as a toast on the activity.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.SystemMsgBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.SystemMsgActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

public class SystemMsgPresenter extends XPresent<SystemMsgActivity> {

    /**
     * 获取系统消息列表
     *
     * @param authorization
     * @param pageNum
     * @param pageSize
     */
    public void getSystemMsg(String authorization, int pageNum, int pageSize) {
        // pageNum and pageSize go to the service as given. The view receives the bean without the
        // page number, so it has to keep track of which page it asked for.
        QFApi.getSystemMsgService().getSystemMsg(authorization, pageNum, pageSize).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SystemMsgBean>() {
                    @Override
                    public void onNext(SystemMsgBean systemMsgBean) {
                        getV().getSystemMsg(systemMsgBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * 删除系统消息
     * @param authorization
     * @param messageId
     * @param action
     */
    public void addOrDelete(String authorization, long messageId, String action) {
        // The action string is passed through to deleteMsg untouched. Whatever the server answers
        // is delivered to the view's deleteMsg, whichever action was sent.
        QFApi.getSystemMsgService().deleteMsg(authorization, messageId, action).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 bean) {
                        getV().deleteMsg(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }
}
