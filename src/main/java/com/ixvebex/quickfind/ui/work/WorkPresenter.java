/*
 * Requests job-screen data for a WorkFragment and delivers each result to a matching callback on
 * that fragment. Each public method makes one call on QFApi.getJobListService() and passes the
 * result through XApi's API transformer, XApi's scheduler and the fragment's bindToLifecycle, in
 * that order. On success it calls one getV() method; on failure it shows a toast built from the
 * NetError. The presenter keeps no state of its own, and the five location methods each take a
 * single long id, with no order enforced between calls.
 */
package com.ixvebex.quickfind.ui.work;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.utils.ToastUtil;

/**
 * getV() must return the attached WorkFragment whenever a callback fires, because each success and
 * failure path uses it to deliver data or to get a context for toasts.
 */
public class WorkPresenter extends XPresent<WorkFragment> {

    /**
     * The service takes findAddress before token, in this method's parameter order.
     */
    public void getJobList(String findAddress,String token,int pagenum, int pagesize,String provinceName,String cityName,
                           String countyName,String townName,String villageName,String jobName,String industryType,Integer jobType,
                           String order,String findWord) {

        // All fourteen arguments, including the nullable Integer jobType, are passed to the
        // service unchanged and in the same order.
        QFApi.getJobListService().getJobList(findAddress, token, pagenum, pagesize, provinceName, cityName, countyName, townName,
                villageName, jobName, industryType, jobType, order, findWord)
                            .compose(XApi.<JobListBean>getApiTransformer())
                            .compose(XApi.<JobListBean>getScheduler())
                            .compose(getV().<JobListBean>bindToLifecycle())
                            .subscribe(new ApiSubscriber<JobListBean>() {
                                @Override
                                public void onNext(JobListBean jobListBean) {
                                    // pagenum is the method parameter captured by the subscriber,
                                    // so the fragment gets back the page number it asked for along
                                    // with that page's result.
                                    getV().getJobList(jobListBean, pagenum);
                                }

                                @Override
                                protected void onFail(NetError error) {
                                    // A plain, case-sensitive substring check on the error text
                                    // chooses the toast: text containing "timeout" gives a long
                                    // fixed message, and any other error shows its own text in a
                                    // short toast.
                                    if (error.toString().contains("timeout")) {
                                        ToastUtil.showLong(getV().getContext(), "网络环境较差");
                                    }
                                    else ToastUtil.showShort(getV().getContext(), error.toString());
                                }
                            });
    }

    /**
     * Takes no arguments; the whole province result goes to getProvinceData, and failures toast
     * through getActivity() rather than getContext().
     */
    public void getProvinceList() {
        QFApi.getJobListService().getProvince()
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
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                        // Besides the toast, the error text is logged under the tag "province".
                        Log.i("province",error.toString());
                    }
                });
    }

    /**
     * Same pipeline as getProvinceList, keyed by one long id; only the endpoint, the result type
     * and the fragment callback differ.
     */
    public void getCityList(long provinceId) {
        QFApi.getJobListService().getCity(provinceId)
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
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                    }
                });
    }

    /**
     * Same shape as getCityList; the id goes to getCounty and the result to getCountyData.
     */
    public void getCountyList(long cityId) {
        QFApi.getJobListService().getCounty(cityId)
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
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                    }
                });
    }

    /**
     * Same shape again; the id goes to getTown and the result to getTownData.
     */
    public void getTownList(long countyId) {
        QFApi.getJobListService().getTown(countyId)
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
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                    }
                });
    }

    /**
     * Same shape again; the id goes to getVillage and the result to getVillageData.
     */
    public void getVillageList(long townId) {
        QFApi.getJobListService().getVillage(townId)
                .compose(XApi.<VillageBean>getApiTransformer())
                .compose(XApi.<VillageBean>getScheduler())
                .compose(getV().<VillageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VillageBean>() {
                    @Override
                    public void onNext(VillageBean village) {
                        getV().getVillageData(village);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                    }
                });
    }

    /**
     * The token is passed as the only argument to getIssueUserType.
     */
    public void getUserType(String token) {
        QFApi.getJobListService().getIssueUserType(token)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 bean) {
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Uses the same timeout check as getJobList, but other errors show
                        // "userInfo--" followed by the error text.
                        if (error.toString().contains("timeout")) {
                            ToastUtil.showLong(getV().getContext(), "网络环境较差");
                        }
                        else ToastUtil.showShort(getV().getActivity(), "userInfo--" + error);
                    }
                });
    }

    /**
     * Takes no arguments and hands the result to getIndustry; every failure shows the "userInfo--"
     * prefix, and there is no timeout case.
     */
    public void getIndustryList() {
        QFApi.getJobListService().getIndustryList()
                .compose(XApi.<IndustryTypeWorkBean>getApiTransformer())
                .compose(XApi.<IndustryTypeWorkBean>getScheduler())
                .compose(getV().<IndustryTypeWorkBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryTypeWorkBean>() {
                    @Override
                    public void onNext(IndustryTypeWorkBean bean) {
                        getV().getIndustry(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "userInfo--" + error);
                    }
                });
    }

    /**
     * The type string goes to the banner endpoint unchanged, and the result is passed to the
     * fragment's getWorkBanner.
     */
    public void getWorkBanner(String type) {
        QFApi.getJobListService().getWorkBanner(type)
                .compose(XApi.<BannerBean>getApiTransformer())
                .compose(XApi.<BannerBean>getScheduler())
                .compose(getV().<BannerBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BannerBean>() {
                    @Override
                    public void onNext(BannerBean banner) {
                        getV().getWorkBanner(banner);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(), "请检查您的网络是否连接");
                    }
                });
    }
}
