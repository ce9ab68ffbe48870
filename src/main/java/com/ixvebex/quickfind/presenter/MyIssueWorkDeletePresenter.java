/*
 * Supplies MyIssueWorkDeleteFragment with job history pages and a delete by job id, both through
 * QFApi's mine-issue work service. For each request the chain applies XApi's transformer and
 * scheduler, binds to the fragment lifecycle, and subscribes with an ApiSubscriber. Success calls
 * getMyIssueWorkDelete or getDelete on the fragment. Failure shows the NetError text in a short
 * toast.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkDeleteFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueWorkDeletePresenter extends XPresent<MyIssueWorkDeleteFragment> {
    public void getMineIssueWork(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueWorkService()
                .getJobHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<JobIssueHistoryBean>getApiTransformer())
                .compose(XApi.<JobIssueHistoryBean>getScheduler())
                .compose(getV().<JobIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobIssueHistoryBean>() {
                    // The fragment gets the JobIssueHistoryBean as parsed. This subscriber neither
                    // filters nor merges pages.
                    @Override
                    public void onNext(JobIssueHistoryBean workHistory) {
                        getV().getMyIssueWorkDelete(workHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Calls getJobDelete with a long id, and the DefaultBean2 reply is handed to the fragment
     * unchanged.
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

                    // No retry is attempted, so the toast is the only trace of the failure.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

}
