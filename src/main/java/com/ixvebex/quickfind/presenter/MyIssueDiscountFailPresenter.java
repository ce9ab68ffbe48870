/*
 * Serves MyIssueDiscountFailFragment with two network actions: a paged history query and a delete
 * by id. Requests go through QFApi's discount service, the XApi transformers and the fragment
 * lifecycle binding before an ApiSubscriber is attached. Page data arrives at getIssueDiscountFail
 * and the delete reply at deleteDiscount. Errors never reach the fragment and appear only as a
 * toast.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountFailFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountFailPresenter extends XPresent<MyIssueDiscountFailFragment> {
    public void getDiscountHistory(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueDiscountService()
                .getDiscountHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    @Override
                    public void onNext(DiscountIssueHistoryBean discountHistory) {
                        getV().getIssueDiscountFail(discountHistory);
                    }

                    // The toast takes its context from the fragment's host activity and shows the
                    // NetError's string form. Nothing else is reported.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * The id is a long passed to deleteDiscount as given. The DefaultBean reply is forwarded whole
     * to the fragment, and its contents are not checked here.
     */
    public void getDelete(String Authorization, long id){
        QFApi.getMineIssueDiscountService()
                .deleteDiscount(Authorization, id)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean defaultBean) {
                        getV().deleteDiscount(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }
}
