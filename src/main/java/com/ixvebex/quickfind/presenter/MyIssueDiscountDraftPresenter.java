/*
 * Fetches pages of discount history and deletes single discounts for MyIssueDiscountDraftFragment,
 * which is the attached view. Each method builds one Rx chain: call the mine-issue discount
 * service, apply the XApi response transformer and scheduler, bind to the fragment's lifecycle,
 * then subscribe. A result goes to the fragment through getIssueDiscountDraft or deleteDiscount,
 * while a failure only shows a short toast. The presenter holds no fields, so calls are
 * independent and may overlap.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountDraftFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountDraftPresenter extends XPresent<MyIssueDiscountDraftFragment> {
    /**
     * pageNum, pageSize and filter are passed through untouched, with no range or null check here.
     */
    public void getDiscountHistory(String Authorization, int pageNum, int pageSize, String filter){
        // The lifecycle binding is the last step in the chain, so the request is cut off when the
        // fragment's lifecycle ends instead of calling back into a view that is gone.
        QFApi.getMineIssueDiscountService()
                .getDiscountHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    @Override
                    public void onNext(DiscountIssueHistoryBean discountHistory) {
                        getV().getIssueDiscountDraft(discountHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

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
