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
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.net.CommonMapUtil;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issueMsg.IssueDiscountFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

import okhttp3.RequestBody;

/**
 * Drives the discount publishing fragment: it loads region lists level by level, discount
 * industries, prices, user info and an existing discount's detail, uploads the finished discount,
 * and requests a QiNiu token and Wx or Ali order data. Every method follows one pattern: call a
 * method of QFApi's issue-discount service, compose the framework's response transformer, its
 * thread scheduler and the fragment's lifecycle binding, then pass the bean to a matching method
 * on IssueDiscountFragment. Failures show a toast through the fragment's activity, most prefixed
 * with a label naming the request so messages from overlapping calls can be told apart.
 */
public class IssueDiscountFragPresenter extends XPresent<IssueDiscountFragment> {

    /**
     * Loads the top region level; it needs no argument and the result goes to getProvinceData.
     */
    public void getProvinceList(){
        QFApi.getIssueDiscountFragService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    public void onNext(ProvinceBean province) {
                        getV().getProvinceData(province);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view is a fragment, so the toast is shown through its activity; the
                        // "province--" prefix tells this failure apart from the city, county and
                        // town ones.
                        ToastUtil.showShort(getV().getActivity(), "province--"+error.toString());
                    }
                });
    }
    /**
     * Loads the cities for the given id and hands them to getCityData; the county and town methods
     * below follow the same shape one level down, each taking the id it is given.
     */
    public void getCityList(long id){
        QFApi.getIssueDiscountFragService().getCity(id)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(getV().<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    public void onNext(CityBean city) {
                        getV().getCityData(city);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "city--"+error.toString());
                    }
                });
    }
    /**
     * Loads counties for the given id; the result goes to getCountyData and a failure is tagged
     * "county--".
     */
    public void getCountyList(long id){
        QFApi.getIssueDiscountFragService().getCounty(id)
                .compose(XApi.<CountyBean>getApiTransformer())
                .compose(XApi.<CountyBean>getScheduler())
                .compose(getV().<CountyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CountyBean>() {
                    @Override
                    public void onNext(CountyBean county) {
                        getV().getCountyData(county);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "county--"+error.toString());
                    }
                });
    }
    /**
     * Loads towns for the given id; the result goes to getTownData and a failure is tagged
     * "town--".
     */
    public void getTownList(long id){
        QFApi.getIssueDiscountFragService().getTown(id)
                .compose(XApi.<TownBean>getApiTransformer())
                .compose(XApi.<TownBean>getScheduler())
                .compose(getV().<TownBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TownBean>() {
                    @Override
                    public void onNext(TownBean town) {
                        getV().getTownData(town);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "town--"+error.toString());
                    }
                });
    }

    /**
     * Publishes a discount. Every field except the token is packed by CommonMapUtil.addDiscount
     * into one RequestBody, in the order listed here, so that helper's parameter order must stay
     * in step with this call; the start and end times pass through as the long values given.
     */
    public void saveDiscount(String token, long id, String action, String actionImgs, String enterpriseName, String actionType,
                             String actionIntro, long actionStartTime, long actionEndTime, String actionIndustry,
                             String provinceName, String cityName, String countyName, String townName, String actionAddress, String linkmanPhone, String linkman){

        RequestBody body = CommonMapUtil.addDiscount(id, action, actionImgs, enterpriseName, actionType, actionIntro,
                actionStartTime, actionEndTime, actionIndustry, provinceName, cityName, countyName, townName, actionAddress, linkmanPhone, linkman);

        // The token goes to the service call rather than the body, matching the other calls in
        // this class that pass it apart from their data.
        QFApi.getIssueDiscountFragService().saveDiscount(token, body)
                .compose(XApi.<AddDiscountBean>getApiTransformer())
                .compose(XApi.<AddDiscountBean>getScheduler())
                .compose(getV().<AddDiscountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddDiscountBean>() {
                    @Override
                    public void onNext(AddDiscountBean bean) {
                        // The AddDiscountBean is passed on without being read here.
                        getV().saveDiscount(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view's saveDiscount is not reached, so the fragment's
                        // loadingPop is dismissed here before the toast; on success this presenter
                        // does not touch the popup.
                        getV().loadingPop.popDismiss();
                        ToastUtil.showShort(getV().getActivity(), "发布优惠--"+error.toString());
                    }
                });
    }

    /**
     * Requests a QiNiu token for the given session token and gives the QiNiuUrlBean to the view's
     * getQiNiuToken.
     */
    public void getQiNiuToken(String token){
        QFApi.getIssueDiscountFragService().getQiNiuToken(token)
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
                        ToastUtil.showShort(getV().getActivity(), "七牛token--"+error.toString());
                    }
                });
    }

    /**
     * Requests Wx order data for a coupon order; type and discountType are forwarded as given, and
     * the WxOrderBean reaches getWxOrderInfo.
     */
    public void getWxOrder(String token, String type, long couponOrderId, String discountType){
        QFApi.getIssueDiscountFragService().getWX(token, type, couponOrderId,discountType)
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
                        ToastUtil.showShort(getV().getActivity(), "wxOrder--"+error.toString());
                    }
                });
    }

    /**
     * Takes the same four arguments as getWxOrder but calls getAli, whose reply is a plain
     * DefaultBean2 passed to getAliOrder.
     */
    public void getAliOrder(String token, String type, long couponOrderId, String discountType){
        QFApi.getIssueDiscountFragService().getAli(token, type, couponOrderId, discountType)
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
                        ToastUtil.showShort(getV().getActivity(), "aliOrder--"+error.toString());
                    }
                });
    }

    /**
     * Looks up the price for a discount type without a token and passes the PriceBean to getPrice.
     */
    public void getPrice(String discountType){
        QFApi.getIssueDiscountFragService().getPrice(discountType)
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
                        ToastUtil.showShort(getV().getActivity(), "price--"+error.toString());
                    }
                });
    }

    /**
     * Loads one discount by id for the view's getDiscountDetail; unlike most calls here its
     * failure toast carries no label, as with getDiscountIndustry.
     */
    public void getDiscountDetail(long discountId){
        QFApi.getIssueDiscountFragService().getDiscountDetail(discountId)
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
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Loads the IndustryDiscountTypeBean with no arguments and passes it to the view's
     * getDiscountIndustry.
     */
    public void getDiscountIndustry(){
        QFApi.getIssueDiscountFragService().getDiscountIndustry()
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
                        ToastUtil.showShort(getV().getActivity(), error.toString());
                    }
                });
    }

    /**
     * Fetches the user's discount info for the token and gives it to getUserInfoDiscount; a
     * failure is tagged "userInfo--".
     */
    public void getUserInfoDiscount(String token){
        QFApi.getIssueDiscountFragService().getUserInfoDiscount(token)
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
                        ToastUtil.showShort(getV().getActivity(), "userInfo--"+error.toString());
                    }
                });
    }
}
