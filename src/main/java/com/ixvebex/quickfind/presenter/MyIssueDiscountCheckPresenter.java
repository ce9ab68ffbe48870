/*
 * Feeds the fragment that lists the user's own discount posts filtered by a status string, and
 * revokes a post by id. Both methods run one request through the library transformer, the
 * scheduler and the fragment's lifecycle binding. They hand the bean to a fragment callback, or
 * toast the error text using the fragment's activity as context. No state is kept, so refreshing
 * the list after a revoke is left to the fragment.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountCheckFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountCheckPresenter extends XPresent<MyIssueDiscountCheckFragment> {
    /**
     * status is passed to the service as a string without checks. The same history endpoint,
     * called from MyIssueDiscountDeletePresenter, backs the other list.
     */
    public void getDiscountHistory(String token, int pageNum, int pageSize, String status){
        QFApi.getMineIssueDiscountService().getDiscountHistory(token,pageNum,pageSize,status)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    @Override
                    public void onNext(DiscountIssueHistoryBean historyBean) {
                        getV().getIssueDiscountCheck(historyBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * The id here is a String, whereas the delete presenter sends a long. The revoke reply arrives
     * as DefaultBean at revokeDiscount.
     */
    public void getRevoke(String token, String id){
        QFApi.getMineIssueDiscountService().revokeDiscount(token,id)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean httpResult) {
                        getV().revokeDiscount(httpResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }
}
