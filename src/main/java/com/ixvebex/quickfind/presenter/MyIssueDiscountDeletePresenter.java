/*
 * Feeds the fragment that lists the user's own discount posts for a given status and deletes a
 * post by id. Both methods follow the same pattern as the other presenters: one request through
 * the transformer, the scheduler and the lifecycle binding, then a fragment callback or an error
 * toast. Nothing is cached here, so the fragment must reload or trim its list after a delete.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountDeleteFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueDiscountDeletePresenter extends XPresent<MyIssueDiscountDeleteFragment> {
    /**
     * Same history call as the check presenter; only the view callback getIssueDiscountDelete
     * differs. The status value passed by the caller is what selects which posts this list shows.
     */
    public void getDiscountHistory(String token, int pageNum, int pageSize,String status){
        QFApi.getMineIssueDiscountService().getDiscountHistory(token,pageNum,pageSize,status)
                .compose(XApi.<DiscountIssueHistoryBean>getApiTransformer())
                .compose(XApi.<DiscountIssueHistoryBean>getScheduler())
                .compose(getV().<DiscountIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountIssueHistoryBean>() {
                    @Override
                    public void onNext(DiscountIssueHistoryBean historyBean) {
                        getV().getIssueDiscountDelete(historyBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * Sends the numeric id to the delete endpoint and passes the DefaultBean reply to
     * deleteDiscount. The presenter does not fetch the history again afterwards.
     */
    public void getDelete(String token, final long id){
        QFApi.getMineIssueDiscountService().deleteDiscount(token,id)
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
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }
}
