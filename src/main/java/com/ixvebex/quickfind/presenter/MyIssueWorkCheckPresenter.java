/*
 * Connects MyIssueWorkCheckFragment to the job side of QFApi by fetching pages of job history and
 * revoking a job by id. Each call runs through the XApi response transformer and scheduler, then
 * the fragment lifecycle binding, and ends in an ApiSubscriber. Pages reach getMyIssueWorkCheck
 * and revoke replies reach getRevoke, while errors become only a short toast. The presenter keeps
 * no state between calls.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkCheckFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MyIssueWorkCheckPresenter extends XPresent<MyIssueWorkCheckFragment> {
    /**
     * Uses getJobHistory with the same Authorization, paging and filter arguments as the discount
     * history calls, but the reply is a JobIssueHistoryBean.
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
                        getV().getMyIssueWorkCheck(workHistory);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Revoke replies are typed DefaultBean2, not DefaultBean, so the fragment's getRevoke must
     * accept that type.
     */
    public void getRevoke(String Authorization, long id){
        QFApi.getMineIssueWorkService()
                .revokeJob(Authorization, id)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean) {
                        getV().getRevoke(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }
}
