/*
 * Sends the discount-detail screen's network requests and hands each result back to
 * DiscountDetailActivity. Every method builds the same chain: a call on one of QFApi's services,
 * then the API transformer, the scheduler transformer and the activity's bindToLifecycle. Its
 * subscriber's onNext passes the response to a view method of matching purpose, and onFail shows
 * the error text as a short toast. No state is kept between calls, so requests may overlap and run
 * in any order. The view returned by getV() must be attached whenever a method is called.
 */
package com.ixvebex.quickfind.ui.discounts;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.utils.ToastUtil;

public class DiscountDetailPresent extends XPresent<DiscountDetailActivity> {

    /**
     * 获取优惠信息
     */
    public void getDiscountDetail(String token, long id){
        // getV() is read here, while the chain is built, and again inside each callback.
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a response
        // arriving after the bound lifecycle event is not delivered.
        QFApi.getDiscountDetailService().getDiscountDetail(token,id)
                .compose(XApi.<DiscountDetailBean>getApiTransformer())
                .compose(XApi.<DiscountDetailBean>getScheduler())
                .compose(getV().<DiscountDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountDetailBean>() {
                    @Override
                    public void onNext(DiscountDetailBean discountDetailBean) {
                        // Both detail methods report to this same view callback, so the activity
                        // cannot tell from the callback which endpoint answered.
                        getV().getDiscountDetail(discountDetailBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failure only shows a toast. The view gets no callback, so any state it
                        // set before the request is left as it was.
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * 获取优惠信息（自己）
     */
    public void getMyselfDiscountDetail(String token, long id){
        // Same chain as getDiscountDetail but against the endpoint for the caller's own discount;
        // the result and error handling are identical.
        QFApi.getDiscountDetailService().getMyselfDiscountDetail(token,id)
                .compose(XApi.<DiscountDetailBean>getApiTransformer())
                .compose(XApi.<DiscountDetailBean>getScheduler())
                .compose(getV().<DiscountDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiscountDetailBean>() {
                    @Override
                    public void onNext(DiscountDetailBean discountDetailBean) {
                        getV().getDiscountDetail(discountDetailBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }


    /**
     * 添加阅读记录和浏览历史
     */
    public void addReadCountAndHistory(String token, long id){
        // The result goes to the view's addReadCountAndHistory. A failure here toasts like every
        // other request, so a failed read-count update is visible to the user.
        QFApi.getDiscountDetailService().addReadCountAndHistory(token,id)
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
     * 收藏或取消收藏
     */
    public void isCollect(String token, final long discountId,final int type){
        // type is final so the anonymous subscriber can capture it. It is sent to the server and
        // also passed back to isCollected, which tells the view which action this response belongs
        // to.
        QFApi.getDiscountDetailService().addOrDeleteDiscountCollection(token,discountId,type).
                compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().isCollected(defaultBean2,type);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * Fetches a price for a type string through the job-detail service rather than the discount
     * one. No token is sent, and the PriceBean goes to the view's getPrice.
     */
    public void getPrice(String type){
        QFApi.getJobDetailService().getPrice(type)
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
     * 下架优惠
     */
    public void downDiscount(String token, String id){
        // downDiscount and revokeDiscount take the id as a String, unlike the long ids above, and
        // both report through DefaultBean instead of DefaultBean2.
        QFApi.getDiscountDetailService().downDiscount(token, id)
           .compose(XApi.<DefaultBean>getApiTransformer())
           .compose(XApi.<DefaultBean>getScheduler())
           .compose(getV().<DefaultBean>bindToLifecycle())
           .subscribe(new ApiSubscriber<DefaultBean>() {
               @Override
               public void onNext(DefaultBean defaultBean) {
                    getV().downDiscount(defaultBean);
               }

               @Override
               protected void onFail(NetError error) {
                    ToastUtil.showShort(getV(),error.toString());
               }
           });
    }

    /**
     * 撤销优惠
     */
    public void revokeDiscount(String token, String id){
        // Same shape as downDiscount; only the endpoint and the view callback differ.
        QFApi.getDiscountDetailService().revokeDiscount(token, id).
                compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean defaultBean) {
                        getV().revokeDiscount(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * 微信支付订单信息
     */
    public void getWxOrder(String token,String type,long id,String action){
        // Both order methods use the issue-discount service with the same four arguments. type, id
        // and action are passed straight through, and the returned WxOrderBean is handed to the
        // view's getWxOrderInfo.
        QFApi.getIssueDiscountService().getWX(token,type,id,action)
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
                        // The prefix marks which payment request failed, since both order methods
                        // otherwise show the raw NetError text.
                        ToastUtil.showShort(getV(),"wxOrder--"+error.toString());
                    }
                });
    }

    /**
     * 支付宝订单信息
     */
    public void getAliOrder(String token,String type,long id,String action){
        // The Alipay order comes back as DefaultBean2 rather than an order-specific type, and goes
        // unchanged to the view's getAliOrder.
        QFApi.getIssueDiscountService().getAli(token,type,id,action)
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
                        // Prefixed like the WeChat failure toast, so the two payment errors can be
                        // told apart.
                        ToastUtil.showShort(getV(),"aliOrder--"+error.toString());
                    }
                });
    }
}
