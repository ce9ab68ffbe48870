/*
 * Runs the network requests of the job-publishing screen and hands each reply to the attached
 * IssueWorkActivity. Every method starts one call on the issue-work service and composes three
 * transformers in a fixed order. The API transformer comes first, then the main-thread scheduler,
 * then the view's lifecycle binding. A success is routed to one view callback and a failure to a
 * toast. Besides the region lookups, saving and payment calls, it fetches a job detail, an
 * other-treatment list, the job industries and the user's job info. No fields are kept, so each
 * call is independent and replies may finish in any order.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.AddJobBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;
import com.ixvebex.quickfind.model.JobDetailBean;
import com.ixvebex.quickfind.model.OtherTreatmentBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.UserInfoJobBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.net.CommonMapUtil;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.work.IssueWorkActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

import okhttp3.RequestBody;

/**
 * Every method calls getV() to bind the chain before subscribing and again in its callbacks, so a
 * view must be attached whenever one of them runs.
 */
public class IssueWorkPresenter extends XPresent<IssueWorkActivity>{

    public void getProvinceList() {
        // The API transformer sees the raw response first. The scheduler then moves delivery to
        // the main thread, and the lifecycle binding last, so the whole chain, callbacks included,
        // stops once the activity ends.
        QFApi.getIssueWorkService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    public void onNext(ProvinceBean bean) {
                        // This runs on the main thread, so the view may fill its pickers directly
                        // from the bean.
                        getV().getProvinceData(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "province--" + error.toString());
                    }
                });
    }

    public void getCityList(long provinceId) {
        // provinceId reaches the issue-work service unchecked. This presenter does not remember
        // which province was chosen.
        QFApi.getIssueWorkService().getCity(provinceId)
                .compose(XApi.<CityBean>getApiTransformer())
                .compose(XApi.<CityBean>getScheduler())
                .compose(getV().<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    public void onNext(CityBean cityBean) {
                        getV().getCityData(cityBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), "city--" + error.toString());
                    }
                });
    }

    public void getCountyList(long cityId) {
        // Each region level is an independent call, so the presenter does not enforce the
        // province, city, county, town order.
        QFApi.getIssueWorkService().getCounty(cityId)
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
        // countyId is forwarded as given, and failures are tagged with the town prefix.
        QFApi.getIssueWorkService().getTown(countyId)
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
    /**
     * This is the last region level requested here, and it takes a town id.
     */
    public void getVillageList(long townId) {
        QFApi.getIssueWorkService().getVillage(townId)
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
                        // Unlike the other region lookups, the village failure toast carries no
                        // prefix.
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }

    /**
     * The token goes to the service separately. Every other argument is passed to
     * CommonMapUtil.addJob in the declared order. gender and jobType are ints and pass through
     * unchanged. The rest are mostly Strings, so a swapped pair still compiles. Here contactPerson
     * comes before contactNumber, which is the reverse of saveDiscount, so take care when copying
     * a call between the two presenters.
     */
    public void saveJob(String token,long id, String action, String enterpriseName, String jobName, int gender, String salary, String salaryUnit,
                        String settlementMethod, String otherTreatment, String jobDetail, int jobType, String provinceName, String cityName,
                        String countyName, String townName, String professionType, String detailAddress, String contactPerson, String contactNumber,
                        String enterpriseImages, String enterpriseVideo) {
        // The body is built before the request is subscribed, so an exception thrown by
        // CommonMapUtil.addJob propagates straight to the caller of saveJob and never reaches
        // onFail below.
        RequestBody body = CommonMapUtil.addJob(id, action, enterpriseName, jobName, gender, salary, salaryUnit, settlementMethod, otherTreatment,
                jobDetail, jobType, provinceName, cityName, countyName, townName, professionType, detailAddress, contactPerson, contactNumber,
                enterpriseImages, enterpriseVideo);
        // The token goes as a separate service parameter, outside the request body.
        QFApi.getIssueWorkService().saveJob(token,body)
                .compose(XApi.<AddJobBean>getApiTransformer())
                .compose(XApi.<AddJobBean>getScheduler())
                .compose(getV().<AddJobBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddJobBean>() {
                    @Override
                    public void onNext(AddJobBean addJobBean) {
                        // A successful save is delivered to saveIssueWork on the view, not to a
                        // callback named after this method.
                        getV().saveIssueWork(addJobBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Unlike saveDiscount in the discount presenter, this failure path touches
                        // nothing on the view and only shows the toast.
                        ToastUtil.showShort(getV(), "saveJob--"+ error.toString());
                    }
                });
    }
    /**
     * This has the same four arguments as getAliOrder, forwarded unchanged. Only the service
     * method, the reply type and the view callback differ.
     */
    public void getWxOrder(String token, String type, long id, String action) {
        QFApi.getIssueWorkService().getWX(token,type,id,action)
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
                        // The wxOrder prefix is the same text the discount presenter uses for its
                        // own WeChat-order failure.
                        ToastUtil.showShort(getV(), "wxOrder--" + error.toString());
                    }
                });
    }

    public void getAliOrder(String token, String type, long id, String action) {
        // The Ali-order reply is a DefaultBean2, handed whole to getAliOrder on the view.
        QFApi.getIssueWorkService().getAli(token,type,id,action)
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

    public void getQiNiuToken(String token) {
        // This forwards the session token and delivers the QiNiuUrlBean reply unchanged to the
        // view.
        QFApi.getIssueWorkService().getQiNiuToken(token)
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
                        // The prefix here differs in wording from the discount presenter's toast
                        // for the same kind of call.
                        ToastUtil.showShort(getV(), "qiNiuToken--" + error.toString());
                    }
                });
    }

    public void getPrice(String type) {
        // Only the type string is sent, with no token, and the PriceBean reply goes straight to
        // the view.
        QFApi.getIssueWorkService().getPrice(type)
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

    public void getWorkDetail(long id) {
        // The service method is getJobDetail while the presenter and view callback are named
        // getWorkDetail, and the id is sent without a token.
        QFApi.getIssueWorkService().getJobDetail(id)
                .compose(XApi.<JobDetailBean>getApiTransformer())
                .compose(XApi.<JobDetailBean>getScheduler())
                .compose(getV().<JobDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JobDetailBean>() {
                    @Override
                    public void onNext(JobDetailBean bean) {
                        getV().getWorkDetail(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The detail prefix identifies this lookup, but two later methods reuse
                        // it.
                        ToastUtil.showShort(getV(), "detail--" + error.toString());
                    }
                });
    }

    public void getOtherTreatmentList() {
        // The treatment list takes no arguments, and the whole bean goes to getOtherTreatment on
        // the view.
        QFApi.getIssueWorkService().getOtherTreatmentList()
                .compose(XApi.<OtherTreatmentBean>getApiTransformer())
                .compose(XApi.<OtherTreatmentBean>getScheduler())
                .compose(getV().<OtherTreatmentBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherTreatmentBean>() {
                    @Override
                    public void onNext(OtherTreatmentBean bean) {
                        getV().getOtherTreatment(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // This reuses the detail prefix of getWorkDetail, so the toast alone
                        // cannot show which of these calls failed.
                        ToastUtil.showShort(getV(), "detail--" + error.toString());
                    }
                });
    }

    public void getWorkIndustry() {
        // The job-industry list takes no arguments and is delivered whole to getWorkIndustry.
        QFApi.getIssueWorkService().getWorkIndustry()
                .compose(XApi.<IndustryTypeWorkBean>getApiTransformer())
                .compose(XApi.<IndustryTypeWorkBean>getScheduler())
                .compose(getV().<IndustryTypeWorkBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndustryTypeWorkBean>() {
                    @Override
                    public void onNext(IndustryTypeWorkBean bean) {
                        getV().getWorkIndustry(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // This is the third use of the detail prefix in this class.
                        ToastUtil.showShort(getV(), "detail--" + error.toString());
                    }
                });
    }

    public void getUserInfoJob(String token) {
        // The token is the only argument. The reply reaches the view through getUserInfoJob on the
        // main thread.
        QFApi.getIssueWorkService().getUserInfoJob(token)
                .compose(XApi.<UserInfoJobBean>getApiTransformer())
                .compose(XApi.<UserInfoJobBean>getScheduler())
                .compose(getV().<UserInfoJobBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserInfoJobBean>() {
                    @Override
                    public void onNext(UserInfoJobBean bean) {
                        getV().getUserInfoJob(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The discount presenter's user-info call uses the same userInfo prefix.
                        ToastUtil.showShort(getV(), "userInfo--" + error.toString());
                    }
                });
    }
}
