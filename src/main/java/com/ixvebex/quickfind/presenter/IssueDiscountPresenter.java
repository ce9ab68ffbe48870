/*
 * Runs every network request of the discount-publishing screen and hands each reply back to the
 * attached IssueDiscountActivity. Each method starts one call on the issue-discount service and
 * composes the same three transformers in the same order. The first is the API transformer, which
 * yields the response body or a NetError. Next comes the scheduler, which runs the request off the
 * main thread and delivers on it. Last is the view's lifecycle binding, which ends the stream with
 * the screen. A success goes to one matching view callback and a failure becomes a short toast,
 * and the class keeps no fields, so every call is independent and replies may arrive in any order.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.AddDiscountBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.UserInfoDiscountBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.net.CommonMapUtil;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

import okhttp3.RequestBody;

/**
 * Every method reads getV() twice, once to bind the chain to the view's lifecycle before
 * subscribing and again inside each callback, so a view must be attached when a method is called.
 */
public class IssueDiscountPresenter extends XPresent<IssueDiscountActivity> {

    public void getProvinceList() {
        // The API transformer checks the raw response before the scheduler hop. The lifecycle
        // binding comes last, so disposing the stream when the activity ends also stops delivery
        // to onNext and onFail below.
        QFApi.getIssueDiscountService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    public void onNext(ProvinceBean provinceBean) {
                        // The scheduler transformer delivers this on the main thread, so the view
                        // callback may update widgets directly.
                        getV().getProvinceData(provinceBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The prefix names the lookup that failed, and error.toString() adds the
                        // NetError details after it.
                        ToastUtil.showShort(getV(), "province--" + error.toString());
                    }
                });
    }

    public void getCityList(long provinceId) {
        // provinceId goes to the service unchecked. Nothing here ties it to an earlier
        // getProvinceList reply, so the result depends only on what the caller passes.
        QFApi.getIssueDiscountService().getCity(provinceId)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(getV().<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    public void onNext(CityBean cityBean) {
                        // The city reply is handed over whole, and picking an entry for the next
                        // level is left to the view.
                        getV().getCityData(cityBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "city--" + error.toString());
                    }
                });
    }

    public void getCountyList(long cityId) {
        // Like the other region lookups, this call stands alone. Calling it before the city level
        // has loaded, or twice in a row, is not prevented here, and each reply reaches
        // getCountyData separately.
        QFApi.getIssueDiscountService().getCounty(cityId)
                .compose(XApi.<CountyBean>getApiTransformer())
                .compose(XApi.<CountyBean>getScheduler())
                .compose(getV().<CountyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CountyBean>() {
                    @Override
                    public void onNext(CountyBean countyBean) {
                        getV().getCountyData(countyBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "county--" + error.toString());
                    }
                });
    }

    public void getTownList(long countyId) {
        // countyId is forwarded as given, and the town reply arrives through getTownData on the
        // main thread.
        QFApi.getIssueDiscountService().getTown(countyId)
                .compose(XApi.<TownBean>getApiTransformer())
                .compose(XApi.<TownBean>getScheduler())
                .compose(getV().<TownBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TownBean>() {
                    @Override
                    public void onNext(TownBean townBean) {
                        getV().getTownData(townBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "town--" + error.toString());
                    }
                });
    }

    public void getVillageList(long townId) {
        // This is the deepest region level requested by this presenter, and it takes the id of a
        // town.
        QFApi.getIssueDiscountService().getVillage(townId)
                .compose(XApi.<VillageBean>getApiTransformer())
                .compose(XApi.<VillageBean>getScheduler())
                .compose(getV().<VillageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VillageBean>() {
                    @Override
                    public void onNext(VillageBean villageBean) {
                        getV().getVillageData(villageBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Unlike the other region lookups, this toast carries no prefix, so a
                        // village failure shows only the error text.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * Every argument except token is packed into one request body, while the token is sent to the
     * service as its own parameter.
     */
    public void saveDiscount(String token, long id, String action, String images, String enterpriseName,
                             String activityTheme, String discountContent, long startDate, long endDate, String typeOfIndustry,
                             String provinceName, String cityName, String countyName, String townName, String detailAddress,
                             String contactNumber, String contactPerson) {
        // CommonMapUtil.addDiscount takes these arguments by position. Nearly all are Strings, and
        // id and the two dates are longs, so two swapped neighbours still compile. Keep this order
        // matched to addDiscount. The body is built before subscribing, so an exception from
        // addDiscount reaches the caller of saveDiscount directly rather than onFail.
        RequestBody body = CommonMapUtil.addDiscount(id,action,images,enterpriseName,activityTheme,discountContent,
                startDate,endDate,typeOfIndustry,provinceName,cityName,countyName,townName,detailAddress,contactNumber,contactPerson);
        QFApi.getIssueDiscountService().saveDiscount(token,body)
                .compose(XApi.<AddDiscountBean>getApiTransformer())
                .compose(XApi.<AddDiscountBean>getScheduler())
                .compose(getV().<AddDiscountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddDiscountBean>() {
                    @Override
                    public void onNext(AddDiscountBean addDiscountBean) {
                        // The success path leaves any loading popup to the view's saveDiscount
                        // callback.
                        getV().saveDiscount(addDiscountBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Only the failure path dismisses the view's loadingPop here. The call
                        // assumes loadingPop is non-null whenever a save can fail.
                        getV().loadingPop.popDismiss();
                        ToastUtil.showShort(getV(), "发布优惠--" + error.toString());
                    }
                });
    }

    /**
     * The session token is forwarded unchanged, and the returned QiNiuUrlBean is passed to the
     * view as is.
     */
    public void getQiNiuToken(String token) {
        QFApi.getIssueDiscountService().getQiNiuToken(token)
                .compose(XApi.<QiNiuUrlBean>getApiTransformer())
                .compose(XApi.<QiNiuUrlBean>getScheduler())
                .compose(getV().<QiNiuUrlBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QiNiuUrlBean>() {
                    @Override
                    public void onNext(QiNiuUrlBean bean) {
                        getV().getQiNiuToken(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "七牛token--" + error.toString());
                    }
                });
    }

    /**
     * This takes the same four arguments as getAliOrder and forwards them unchanged. Only the
     * service method, the reply type and the view callback differ.
     */
    public void getWxOrder(String token, String type, long id, String action) {
        QFApi.getIssueDiscountService().getWX(token,type,id,action)
                .compose(XApi.<WxOrderBean>getApiTransformer())
                .compose(XApi.<WxOrderBean>getScheduler())
                .compose(getV().<WxOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WxOrderBean>() {
                    @Override
                    public void onNext(WxOrderBean wxOrderBean) {
                        getV().getWxOrderInfo(wxOrderBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Both payment calls prefix their toasts, so a WeChat-order failure can be
                        // told apart from an Ali-order failure.
                        ToastUtil.showShort(getV(), "wxOrder--" + error.toString());
                    }
                });
    }

    public void getAliOrder(String token, String type, long id, String action) {
        // The reply here is a DefaultBean2 rather than a dedicated order type, and it goes to
        // getAliOrder on the view.
        QFApi.getIssueDiscountService().getAli(token,type,id,action)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().getAliOrder(defaultBean2);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "aliOrder--" + error.toString());
                    }
                });
    }

    /**
     * No token is sent for a price lookup, only the type string.
     */
    public void getPrice(String type) {
        QFApi.getIssueDiscountService().getPrice(type)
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
                        ToastUtil.showShort(getV(), "price--" + error.toString());
                    }
                });
    }

    /**
     * The detail lookup is keyed by id alone and sends no token.
     */
    public void getDiscountDetail(long id) {
        QFApi.getIssueDiscountService().getDiscountDetail(id)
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
                        // This toast has no prefix.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * The industry list is requested with no arguments, and the whole bean goes to the view.
     */
    public void getDiscountIndustry() {
        QFApi.getIssueDiscountService().getDiscountIndustry()
                .compose(XApi.<IndustryDiscountTypeBean>getApiTransformer())
                .compose(XApi.<IndustryDiscountTypeBean>getScheduler())
                .compose(getV().<IndustryDiscountTypeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryDiscountTypeBean>() {
                    @Override
                    public void onNext(IndustryDiscountTypeBean bean) {
                        getV().getDiscountIndustry(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // This toast also has no prefix, so a failure here looks the same as a
                        // detail or village failure.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * The token is the only argument, and the result reaches the view through getUserInfoDiscount.
     */
    public void getUserInfoDiscount(String token) {
        QFApi.getIssueDiscountService().getUserInfoDiscount(token)
                .compose(XApi.<UserInfoDiscountBean>getApiTransformer())
                .compose(XApi.<UserInfoDiscountBean>getScheduler())
                .compose(getV().<UserInfoDiscountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserInfoDiscountBean>() {
                    @Override
                    public void onNext(UserInfoDiscountBean bean) {
                        getV().getUserInfoDiscount(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "userInfo--" + error.toString());
                    }
                });
    }
}
