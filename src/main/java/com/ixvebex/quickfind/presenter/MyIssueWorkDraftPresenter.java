/*
 * Serves MyIssueWorkDraftFragment with a paged job history request and a job delete by id, sent
 * through QFApi's mine-issue work service. Both follow the same chain of XApi response
 * transformer, XApi scheduler and fragment lifecycle binding before subscribing.
 * getMyIssueWorkDraft gets each page and getDelete gets the delete reply. Errors end as a short
 * toast and do not reach the fragment.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkDraftFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueWorkDraftPresenter extends XPresent<MyIssueWorkDraftFragment> {
    public void getMineIssueWork(String Authorization, int pageNum, int pageSize, String filter){
        // Nothing is cached, so every call issues a fresh request, even for a page that was
        // already loaded.
        QFApi.getMineIssueWorkService()
                .getJobHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<JobIssueHistoryBean>getApiTransformer())
                .compose(XApi.<JobIssueHistoryBean>getScheduler())
                .compose(getV().<JobIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobIssueHistoryBean>() {
                    @Override
                    public void onNext(JobIssueHistoryBean workHistory) {
                        getV().getMyIssueWorkDraft(workHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Shares getJobDelete and the DefaultBean2 reply type with the other job delete presenters.
     * Only the receiving fragment differs.
     */
    public void getDelete(String Authorization, long id){
        QFApi.getMineIssueWorkService()
                .getJobDelete(Authorization, id)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean) {
                        getV().getDelete(defaultBean);
                    }

                    // The error text comes from NetError's toString and is shown as is.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }
}
