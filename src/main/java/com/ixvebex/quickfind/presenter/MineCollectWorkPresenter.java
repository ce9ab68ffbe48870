/*
 * Loads a page of the user's saved jobs and adds or removes one saved job for the mine-section
 * fragment. Each method sends one request through the library transformer, the scheduler and the
 * fragment's lifecycle binding, then passes the bean to a fragment callback. On failure it both
 * logs and toasts the error text.
 */
package com.ixvebex.quickfind.presenter;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobCollectionListBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.MineCollectWorkFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MineCollectWorkPresenter extends XPresent<MineCollectWorkFragment>{
    public void getCollectWork(String token, int pageNum, int pageSize){
        // Takes pageNum before pageSize and forwards them in that order, the reverse of the
        // discount-collection presenter's signature.
        QFApi.getJobCollectListService().getJobCollectionList(token,pageNum,pageSize)
                .compose(XApi.<JobCollectionListBean>getApiTransformer())
                .compose(XApi.<JobCollectionListBean>getScheduler())
                .compose(getV().<JobCollectionListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobCollectionListBean>() {
                    @Override
                    public void onNext(JobCollectionListBean collectionListBean) {
                        getV().getWorkCollect(collectionListBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The failure is logged under the tag collectWorkError before the toast,
                        // so it stays in logcat after the toast has gone.
                        Log.i("collectWorkError",error.toString());
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * type is forwarded untouched, and both actions report to addOrDeleteCollect with the same
     * DefaultBean2 type.
     */
    public void addOrDelete(String token, long id,int type){
        QFApi.getJobCollectListService().addOrDeleteCollection(token,id,type)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 httpResult) {
                        getV().addOrDeleteCollect(httpResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Log.i("collectWorkError",error.toString());
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }
}
