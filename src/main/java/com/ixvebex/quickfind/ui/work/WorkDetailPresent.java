/*
 * Sends the job-detail screen's network requests and hands most responses back to a matching
 * method on the attached WorkDetailActivity. Every method builds one request through QFApi and
 * applies the same three transformers in the same order: the library's response check, its
 * scheduler, then the activity's lifecycle binding. Each then subscribes with a callback that
 * passes the parsed bean to the activity or shows the error as a short toast. No state is kept
 * between calls, so the activity decides the order of requests and handles each result on its own.
 */
package com.ixvebex.quickfind.ui.work;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobCollectionOperateBean;
import com.ixvebex.quickfind.model.JobDetailBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.utils.ToastUtil;

public class WorkDetailPresent extends XPresent<WorkDetailActivity> {

    /**
     * 获取招聘详情
     */
    public void getJobDetail(final String token, final long id){
        // The lifecycle binding is applied last, so it stops delivery once the activity reaches
        // the matching end of its lifecycle. Callbacks that call getV() then no longer run against
        // a finished screen.
        QFApi.getJobDetailService().getJobDetail(token,id)
                .compose(XApi.<JobDetailBean>getApiTransformer())
                .compose(XApi.<JobDetailBean>getScheduler())
                .compose(getV().<JobDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobDetailBean>() {
                    @Override
                    public void onNext(JobDetailBean jobDetailBean) {
                        // Goes to the activity's getJobDetail, which getMyselfJobDetail also uses,
                        // so both detail requests render through one path.
                        getV().getJobDetail(jobDetailBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The NetError text is shown as it is.
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * Same chain as getJobDetail but calls the service's getMyselfJobDetail endpoint. The result
     * reaches the same activity method, so the callback alone does not show which request produced
     * it.
     */
    public void getMyselfJobDetail(final String token, final long id){
        QFApi.getJobDetailService().getMyselfJobDetail(token,id)
                .compose(XApi.<JobDetailBean>getApiTransformer())
                .compose(XApi.<JobDetailBean>getScheduler())
                .compose(getV().<JobDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobDetailBean>() {
                    @Override
                    public void onNext(JobDetailBean jobDetailBean) {
                        getV().getJobDetail(jobDetailBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * token and jobId go to the service unchanged. The DefaultBean2 result is passed on to the
     * activity as received.
     */
    public void addReadCountAndHistory(String token,long jobId){
        QFApi.getJobDetailService().addReadCountAndHistory(token,jobId)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean) {
                        getV().addReadCountAndHistory(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * type is final so the callback can pass it back alongside the result. That tells the activity
     * which operation the response answers without reading it from the bean.
     */
    public void addOrDeleteCollection(String token,final int jobId,final int type){
        QFApi.getJobDetailService().addOrDeleteCollection(token,jobId,type)
                .compose(XApi.<JobCollectionOperateBean>getApiTransformer())
                .compose(XApi.<JobCollectionOperateBean>getScheduler())
                .compose(getV().<JobCollectionOperateBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobCollectionOperateBean>() {
                    @Override
                    public void onNext(JobCollectionOperateBean jobCollectionOperateBean) {
                        // The activity receives the same type value the caller sent, not one taken
                        // from the response.
                        getV().addOrDeleteCollection(jobCollectionOperateBean,type);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
}

    /**
     * Only the number string is sent, with no token. The resulting PriceBean goes to the
     * activity's getPrice.
     */
    public void getPrice(String number){
        QFApi.getJobDetailService().getPrice(number)
                .compose(XApi.<PriceBean>getApiTransformer())
                .compose(XApi.<PriceBean>getScheduler())
                .compose(getV().<PriceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PriceBean>() {
                    @Override
                    public void onNext(PriceBean priceBean) {
                        getV().getPrice(priceBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * jobId is a String here, while revokeJob takes a long, so callers must supply the type each
     * method expects.
     */
    public void downJob(String token,String jobId){
        QFApi.getJobDetailService().downJobs(token,jobId)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean bean) {
                        getV().downJob(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    public void revokeJob(String token,long jobId){
        QFApi.getJobDetailService().revokeJob(token,jobId)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 bean) {
                        getV().revokeJob(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * Takes jobId as a String, like downJob. Failures are toasted with the raw NetError text.
     */
    public void refreshJob(String token,String jobId){
        QFApi.getJobDetailService().refreshJob(token,jobId)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean bean) {
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * Uses the issue-work service rather than the job-detail one. jobType, jobId and number pass
     * unchanged into the order request.
     */
    public void getWxOrder(String token,String jobType,long jobId,String number){
        QFApi.getIssueWorkService().getWX(token,jobType,jobId,number)
                .compose(XApi.<WxOrderBean>getApiTransformer())
                .compose(XApi.<WxOrderBean>getScheduler())
                .compose(getV().<WxOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WxOrderBean>() {
                    @Override
                    public void onNext(WxOrderBean order) {
                        getV().getWxOrderInfo(order);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The wxOrder-- prefix tells this failure apart from getAliOrder's, since
                        // both otherwise toast the raw NetError text.
                        ToastUtil.showShort(getV(),"wxOrder--"+error.toString());
                    }
                });
    }

    /**
     * Mirrors getWxOrder with the same arguments but calls getAli. It yields a DefaultBean2
     * instead of a WxOrderBean, which goes to the activity's getAliOrder.
     */
    public void getAliOrder(String token,String jobType,long jobId,String number){
        QFApi.getIssueWorkService().getAli(token,jobType,jobId,number)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 order) {
                        getV().getAliOrder(order);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),"aliOrder--"+error.toString());
                    }
                });
    }
}
