/*
 * Runs the requests for MyIssueWorkIssueFragment: paged job history and taking a job down. Both
 * pass through QFApi's mine-issue work service, XApi's response transformer and scheduler, and the
 * fragment lifecycle binding. The fragment gets pages via getMyIssueWorkIssue and take-down
 * replies via getDown, and any failure is only shown as a toast. Unlike the other job presenters,
 * this one has no delete or revoke action.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkIssueFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueWorkIssuePresenter extends XPresent<MyIssueWorkIssueFragment> {
    public void getMineIssueWork(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueWorkService()
                .getJobHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<JobIssueHistoryBean>getApiTransformer())
                .compose(XApi.<JobIssueHistoryBean>getScheduler())
                .compose(getV().<JobIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobIssueHistoryBean>() {
                    @Override
                    public void onNext(JobIssueHistoryBean workHistory) {
                        getV().getMyIssueWorkIssue(workHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * jobId is a String passed to downJobs unchanged. The reply type is DefaultBean, whereas the
     * job delete and revoke calls use DefaultBean2.
     */
    public void getDown(String Authorization, String jobId){
        QFApi.getMineIssueWorkService()
                .downJobs(Authorization, jobId)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    // The fragment's getDown is the only place the take-down result is handled.
                    @Override
                    public void onNext(DefaultBean defaultBean) {
                        getV().getDown(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

}
