/*
 * Loads a page of the user's saved discounts and adds or removes one saved discount for the
 * mine-section fragment. Each method runs one service call through the library transformer, the
 * scheduler and the fragment's lifecycle binding. It then passes the bean to a fragment callback,
 * or toasts the error text using the fragment's activity as context.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountCollectListBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.MineCollectDiscountFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MineCollectDiscountPresenter extends XPresent<MineCollectDiscountFragment> {
    /**
     * Takes pageSize before pageNum and forwards them in that order, unlike the work-collection
     * presenter, which takes pageNum first. A caller that swaps them asks for the wrong page.
     */
    public void getCollectDiscount(String token, int pageSize, int pageNum){
        QFApi.getDiscountCollectListService().getDiscountCollectionList(token,pageSize,pageNum)
                .compose(XApi.<DiscountCollectListBean>getApiTransformer())
                .compose(XApi.<DiscountCollectListBean>getScheduler())
                .compose(getV().<DiscountCollectListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountCollectListBean>() {
                    @Override
                    public void onNext(DiscountCollectListBean collectListBean) {
                        getV().getDiscountCollect(collectListBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view is a fragment, so the toast takes its activity as the Context.
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * type is forwarded untouched, and one call covers both actions. The result reaches
     * addOrDeleteDiscount for either action, so the fragment must tell them apart itself.
     */
    public void addOrDelete(String token, long id,int type){
        QFApi.getDiscountCollectListService().addOrDelete(token,id,type)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 httpResult) {
                        getV().addOrDeleteDiscount(httpResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }
}
