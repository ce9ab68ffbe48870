/*
 * Fetches and deletes the user's browsing history through the ReadWork service and hands each
 * decoded response to the ReadWorkFragment this presenter is attached to. Both calls build the
 * same Rx chain: the service observable passes through XApi's response and scheduler transformers
 * and is bound to the fragment's lifecycle. An ApiSubscriber then consumes it; its onNext calls
 * back into the view and its onFail shows the error as a toast.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadWorkBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.ReadWorkFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class ReadWorkPresenter extends XPresent<ReadWorkFragment> {

    /**
     * 工作浏览记录
     */

    public void getReadWorkList(String authorization) {
        // The authorization string is forwarded unchanged as the service's only argument.
        // bindToLifecycle lets the fragment's lifecycle end the subscription, so the callbacks
        // below are not delivered after the view is gone.
        QFApi.getReadWorkService().getReadWork(authorization).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ReadWorkBean>() {
                    @Override
                    public void onNext(ReadWorkBean readWorkBean) {
                        getV().getReadWork(readWorkBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view is a fragment, so the toast takes its host activity as the
                        // context.
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * 删除职位/岗位浏览记录
     */

    public void deleteReadHistory(long id, String type, String authorization) {
        // The service takes authorization first, then id and type, unlike the order of this
        // method's parameters.
        QFApi.getReadWorkService().deleteReadWork(authorization, id, type).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean bean) {
                        getV().deleteHistory(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }
}
