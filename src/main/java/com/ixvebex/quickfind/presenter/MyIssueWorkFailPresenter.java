/*
 * Gives MyIssueWorkFailFragment two requests on QFApi's mine-issue work service: job history by
 * page and filter, and job delete by id. Each is wrapped by XApi's transformer and scheduler, tied
 * to the fragment lifecycle, then subscribed with an ApiSubscriber. Successful results go to
 * getMyIssueWorkFail and getDelete. Failures become a short toast, and the fragment is not told.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkFailFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueWorkFailPresenter extends XPresent<MyIssueWorkFailFragment> {
    /**
     * Every argument is passed to getJobHistory as received, so a null filter or an out-of-range
     * page is left for the service to handle.
     */
    public void getMineIssueWork(String Authorization, int pageNum, int pageSize, String filter){
        QFApi.getMineIssueWorkService()
                .getJobHistory(Authorization, pageNum, pageSize, filter)
                .compose(XApi.<JobIssueHistoryBean>getApiTransformer())
                .compose(XApi.<JobIssueHistoryBean>getScheduler())
                .compose(getV().<JobIssueHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobIssueHistoryBean>() {
                    @Override
                    public void onNext(JobIssueHistoryBean workHistory) {
                        getV().getMyIssueWorkFail(workHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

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

                    // Failure handling matches the history request: a toast built from the
                    // NetError and the fragment's activity.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

}
