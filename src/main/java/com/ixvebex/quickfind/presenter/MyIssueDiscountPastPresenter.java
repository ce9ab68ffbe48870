/*
 * Backs MyIssueDiscountPastFragment with a paged discount history query and a delete by id, both
 * sent through QFApi's mine-issue discount service. Each request is wrapped by XApi's response
 * transformer and scheduler and bound to the fragment's lifecycle before an ApiSubscriber is
 * attached. Successful replies go to getIssueDiscountPast or deleteDiscount. Failures are shown as
 * a short toast and are not passed on.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountPastFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountPastPresenter extends XPresent<MyIssueDiscountPastFragment> {
    /**
     * Paging is driven entirely by the caller: pageNum and pageSize go to the service as given,
     * and nothing is remembered between calls, so loading more means calling again with the next
     * pageNum.
     */
    public void getDiscountHistory(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueDiscountService()
                .getDiscountHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    @Override
                    public void onNext(DiscountIssueHistoryBean discountHistory) {
                        getV().getIssueDiscountPast(discountHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Delete and history run as separate subscriptions, and nothing here reloads the history after
     * a delete succeeds.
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
