/*
 * Drives MyIssueDiscountIssueFragment by loading discount history pages and taking a discount
 * down. Both methods follow one pattern: the service call, then the XApi transformer, the XApi
 * scheduler and the lifecycle binding, then an ApiSubscriber that forwards success to the fragment
 * and turns failure into a short toast. getIssueDiscountIssue receives the page and downDiscount
 * receives the take-down reply. Unlike the draft, fail and past presenters, this one offers no
 * delete.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountIssueFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountIssuePresenter extends XPresent<MyIssueDiscountIssueFragment> {
    public void getDiscountHistory(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueDiscountService()
                .getDiscountHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    // The whole page object is forwarded, so any empty-page or end-of-list
                    // handling is left to the fragment.
                    @Override
                    public void onNext(DiscountIssueHistoryBean discountHistory) {
                        getV().getIssueDiscountIssue(discountHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * discountId is a String here, while the delete calls take a long id. It is passed to
     * downDiscount unchanged.
     */
    public void getDown(String Authorization, String discountId){
        QFApi.getMineIssueDiscountService()
                .downDiscount(Authorization, discountId)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean defaultBean) {
                        getV().downDiscount(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

}
