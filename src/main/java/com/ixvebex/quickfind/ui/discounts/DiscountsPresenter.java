/*
 * Requests data for the discounts screen from the QFApi discounts service and passes each result
 * back to the fragment returned by getV(). Every method builds the same chain: a service call,
 * XApi's API transformer and scheduler, a binding to the fragment's lifecycle, then an
 * ApiSubscriber. Its onNext forwards the bean to the matching fragment callback, and its onFail
 * shows a toast. The region methods form a drill-down: provinces take no argument, while cities,
 * counties, towns and villages each take the id of the level above. The presenter keeps no state
 * of its own between calls.
 */
package com.ixvebex.quickfind.ui.discounts;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.utils.ToastUtil;

/**
 * Typed to DiscountsFragment, so getV() returns that fragment, and each callback calls one of the
 * fragment's own methods directly.
 */
public class DiscountsPresenter extends XPresent<DiscountsFragment> {
    /***
     * 获取优惠列表
     */
    public void getDiscountsList(final String findAddress, final String token, final int pagenum, final int pagesize,final String provinceName,final String cityName, final String countyName,final String townName,final String villageName,final String discountName,final String industryType,final String order,final String findWord){
       // All thirteen filter and paging arguments go to getDiscountList unchanged and in order.
       // pagenum is captured by the subscriber and handed back with the result, so the fragment
       // learns which page each response belongs to.
       QFApi.getDiscountsListService()
        .getDiscountList(findAddress,token ,pagenum,pagesize,provinceName,cityName,countyName,townName,villageName,discountName,industryType,order,findWord)
        .compose(XApi.<DiscountListBean>getApiTransformer())
        .compose(XApi.<DiscountListBean>getScheduler())
        .compose(getV().<DiscountListBean>bindToLifecycle())
        .subscribe(new ApiSubscriber<DiscountListBean>() {
            @Override
            protected void onFail(NetError error) {
                // The failure type is chosen by a case-sensitive substring test on the error text.
                // Text containing "timeout" gives a long "poor network" toast, while text
                // containing only "Timeout" with a capital letter falls through and is shown
                // verbatim as a short toast.
                if (error.toString().contains("timeout")) {
                    ToastUtil.showLong(getV().getContext(), "网络环境较差");
                } else {
                    ToastUtil.showShort(getV().getContext(), error.toString());
                }
            }
            @Override
            public void onNext(DiscountListBean discountListBean) {
                // Both the list bean and the requested page number are passed on, so the fragment
                // can handle a first page and later pages differently.
                getV().getDiscountsList(discountListBean, pagenum);
            }
        });
    }

    /**
     * 获取优惠行业分类
     */
    public void getDiscountIndustry(){
        // Takes no arguments, because the industry categories do not depend on any of the list
        // filters.
        QFApi.getDiscountsListService()
                .getDiscountIndustry()
                .compose(XApi.<IndustryDiscountTypeBean>getApiTransformer())
                .compose(XApi.<IndustryDiscountTypeBean>getScheduler())
                .compose(getV().<IndustryDiscountTypeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryDiscountTypeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Any failure shows the same "please check whether your network is
                        // connected" toast, whatever the cause.
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }
                    @Override
                    public void onNext(IndustryDiscountTypeBean industryBean) {
                        getV().getIndustry(industryBean);
                    }
                });
    }
    /**获取区域-省*/
    public void getProvinceList(){
        // Top of the region drill-down: it loads the province list, which supplies the ids later
        // passed to getCityList.
        QFApi.getDiscountsListService()
                .getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }
                    @Override
                    public void onNext(ProvinceBean provinceData) {
                        getV().getProvinceData(provinceData);
                    }
                });
    }
    /**获取城市数据(市区数据)*/
    public void getCityList(long provinceId){
        // Loads only the cities under the given province id. Counties are requested separately
        // through getCountyList.
        QFApi.getDiscountsListService()
                .getCity(provinceId)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(getV().<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }

                    @Override
                    public void onNext(CityBean cityData) {
                        getV().getCityData(cityData);
                    }
                });
    }
    /**获取市区中县或乡*/
    public void getCountyList(long cityId){
        // Second step down from a city: the ids in the county result are the ones getTownList
        // expects.
        QFApi.getDiscountsListService()
                .getCounty(cityId)
                .compose(XApi.<CountyBean>getApiTransformer())
                .compose(XApi.<CountyBean>getScheduler())
                .compose(getV().<CountyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CountyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }
                    @Override
                    public void onNext(CountyBean countyData) {
                        getV().getCountyData(countyData);
                    }
                });
    }
    /**获取县或乡中镇*/
    public void getTownList(long countyId){
        // Loads the towns of one county, which in turn supply the ids for getVillageList.
        QFApi.getDiscountsListService()
                .getTown(countyId)
                .compose(XApi.<TownBean>getApiTransformer())
                .compose(XApi.<TownBean>getScheduler())
                .compose(getV().<TownBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TownBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }
                    @Override
                    public void onNext(TownBean townData) {
                        getV().getTownData(townData);
                    }
                });
    }
    /**获取镇中村*/
    public void getVillageList(long townId){
        // Lowest level of the drill-down: it loads the villages of one town and starts no further
        // request.
        QFApi.getDiscountsListService()
                .getVillage(townId)
                .compose(XApi.<VillageBean>getApiTransformer())
                .compose(XApi.<VillageBean>getScheduler())
                .compose(getV().<VillageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VillageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }

                    @Override
                    public void onNext(VillageBean villageData) {
                        getV().getVillageData(villageData);
                    }
                });
    }
    /**优惠的banner*/
    public void getDiscountBanner(String CategoryType){
        // The category type string is passed through unchanged, so one method serves banners for
        // any category the fragment asks for.
        QFApi.getDiscountsListService()
                .getDiscountBanner(CategoryType)
                .compose(XApi.<BannerBean>getApiTransformer())
                .compose(XApi.<BannerBean>getScheduler())
                .compose(getV().<BannerBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BannerBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),"请检查您的网络是否连接");
                    }

                    @Override
                    public void onNext(BannerBean bannerBean) {
                        getV().getDiscountBanner(bannerBean);
                    }
                });
    }
    /**查看用户类别*/
    public void getUserType(String token){
        // Sends the session token so the server can report the user's type. The DefaultBean2
        // result goes to the fragment unchanged.
        QFApi.getDiscountsListService()
                .getIssueUserType(token)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Uses the same case-sensitive "timeout" test as the list request. Other
                        // errors are shown as "userInfo--" followed by the error's string form, so
                        // the toast says which request failed.
                        if (error.toString().contains("timeout")) {
                            ToastUtil.showLong(getV().getContext(), "网络环境较差");
                        } else {
                            ToastUtil.showShort(getV().getActivity(), "userInfo--" + error);
                        }
                    }
                    @Override
                    public void onNext(DefaultBean2 usertype) {
                        getV().getUserType(usertype);
                    }
                });
    }
}
