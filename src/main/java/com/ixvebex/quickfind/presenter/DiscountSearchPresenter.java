package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.discounts.SearchDiscountActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

/**
 * Runs the discount search screen's two requests: a filtered, paged discount list and the hot
 * search words. Both go through QFApi's discount list service with the framework's response
 * transformer, its scheduler and the activity's lifecycle binding, then pass the bean to
 * SearchDiscountActivity. Failures only show a toast and never reach the view's callbacks.
 */
public class DiscountSearchPresenter extends XPresent<SearchDiscountActivity> {

    /**
     * Forwards every filter argument positionally to getDiscountList, so any change to that
     * service's parameter order must be mirrored here; swapping two of the many String parameters
     * would still compile.
     */
    public void getDiscountsList(String findAddress, String token, final int pagenum, int pagesize,
                                 String provinceName, String cityName, String countyName, String townName, String villageName,
                                 String discountName, String industry,
                                 String order, String findWord){

        QFApi.getDiscountsListService().getDiscountList(findAddress, token, pagenum, pagesize, provinceName, cityName, countyName, townName,
                villageName, discountName, industry, order, findWord)
                .compose(XApi.<DiscountListBean>getApiTransformer())
                .compose(XApi.<DiscountListBean>getScheduler())
                .compose(getV().<DiscountListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountListBean>() {
                    @Override
                    public void onNext(DiscountListBean discountListBean) {
                        // pagenum is final so this anonymous subscriber can capture it, and it is
                        // handed back with the list so the view knows which requested page the
                        // result belongs to.
                        getV().getDiscountsList(discountListBean, pagenum);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * Fetches hot search words for the given type and gives the bean to the view's
     * getHotSearchWord.
     */
    public void getHotSearchWordList(String type){
        QFApi.getDiscountsListService().getHotSearchWord(type)
                .compose(XApi.<HotSearchWordBean>getApiTransformer())
                .compose(XApi.<HotSearchWordBean>getScheduler())
                .compose(getV().<HotSearchWordBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HotSearchWordBean>() {
                    @Override
                    public void onNext(HotSearchWordBean bean) {
                        getV().getHotSearchWord(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }
}
