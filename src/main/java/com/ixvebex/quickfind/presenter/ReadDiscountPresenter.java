/*
 * Loads and removes entries of the read-discount list for ReadDiscountFragment through QFApi's
 * read-discount service. Unlike the history presenters, the list request takes only the
 * Authorization value, with no paging or filter. Both requests use the XApi transformer, the XApi
 * scheduler and the fragment lifecycle binding before subscribing. Replies go to getReadDiscount
 * or deleteDiscountHistory, and failures show a short toast.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadDiscountBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.ReadDiscountFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class ReadDiscountPresenter extends XPresent<ReadDiscountFragment> {
    public void getReadDiscountList(String Authorization){
        QFApi.getReadDiscountService()
                .getReadDiscount(Authorization)
                .compose(XApi.<ReadDiscountBean> getApiTransformer())
                .compose(XApi.<ReadDiscountBean> getScheduler())
                .compose(getV().<ReadDiscountBean> bindToLifecycle())
                .subscribe(new ApiSubscriber<ReadDiscountBean>() {
                    @Override
                    public void onNext(ReadDiscountBean readDiscountBean) {
                        getV().getReadDiscount(readDiscountBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * The long id and the free-form action String are both handed to deleteReadDiscount untouched.
     * Which action values the service accepts is not checked here.
     */
    public void deleteReadDiscountList(String Authorization, long id, String action){
        QFApi.getReadDiscountService()
                .deleteReadDiscount(Authorization, id, action)
                .compose(XApi.<DefaultBean> getApiTransformer())
                .compose(XApi.<DefaultBean> getScheduler())
                .compose(getV().<DefaultBean> bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    // No follow-up list request is made after a delete, so the fragment gets only
                    // the DefaultBean reply.
                    @Override
                    public void onNext(DefaultBean deleteWantedBean) {
                        getV().deleteDiscountHistory(deleteWantedBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

}
