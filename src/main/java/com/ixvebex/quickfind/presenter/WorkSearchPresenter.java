/*
 * Drives the job search screen with two requests: a filtered, paged job-list query and a
 * hot-search-word lookup. Each feeds its decoded bean back to SearchWorkActivity. Both requests
 * pass through XApi's response and scheduler transformers and are bound to the activity's
 * lifecycle, so the subscription ends with the activity.
 */
package com.ixvebex.quickfind.presenter;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.work.SearchWorkActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

public class WorkSearchPresenter extends XPresent<SearchWorkActivity> {

    /**
     * pagenum is final so the callback can hand it back with the list, telling the view which page
     * the list belongs to. jobType is boxed, so null can be passed.
     */
    public void getJobList(String findAddress, String authorization, final int pagenum, int pagesize, String provinceName, String cityName,
                           String countyName, String townName, String villageName, String jobName, Integer jobType, String order, String findWord) {
        // The service takes findAddress before authorization, as this method's signature does.
        QFApi.getSearchWorkService().getSearchJobList(findAddress, authorization, pagenum, pagesize, provinceName, cityName,
                countyName, townName, villageName, jobName, jobType, order, findWord).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<JobListBean>() {
                    @Override
                    public void onNext(JobListBean jobListBean) {
                        // Each response is paired with the page number captured when its request
                        // was made. If requests for page 1 and page 2 complete out of order, each
                        // still reports its own page.
                        getV().getSearchJobList(jobListBean, pagenum);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                        // Besides the toast, the error is logged at info level under the tag
                        // SearchJobList; the hot-word lookup below only shows a toast.
                        Log.i("SearchJobList", error.toString());
                    }
                });
    }

    /**
     * 热搜
     *
     * @param type 热搜类型
     */
    public void getHotSearchWordList(String type) {
        // Only the type is sent; unlike the job list, this call passes no authorization.
        QFApi.getSearchWorkService().getHotSearchWord(type)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<HotSearchWordBean>() {
                    @Override
                    public void onNext(HotSearchWordBean bean) {
                        // The bean goes to the view as received, with no page or type attached.
                        getV().getHotSearchWord(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

}
