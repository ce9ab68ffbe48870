/*
 * Drives the license submission screen. Each public method fires one request through a service
 * obtained from QFApi and runs it through the library's API transformer, then its scheduler, then
 * the activity's lifecycle binding. The parsed bean goes to one matching callback on the activity,
 * or the error text is shown as a toast. The presenter holds no fields, so calls are independent
 * and results arrive in whatever order the server answers. The province, city, county and town
 * lookups are linked only by the code the caller passes to the next one. Two methods also close
 * the activity's loading popup, so the activity must own one before calling them.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IssueUserBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Bound to SubmitLicenseActivity through XPresent, so getV() returns that activity. Every method
 * uses getV() both when building the request and inside its callbacks, so a view has to be
 * attached at both points.
 */
public class LicensePresenter extends XPresent<SubmitLicenseActivity> {
    public void imageLicense(String token){
        // The compose steps run in this order: the API transformer, then the scheduler that sets
        // the threads, then the lifecycle binding. The binding comes last so it wraps the whole
        // chain and ends it with the activity. Failures reach onFail as a NetError.
        QFApi.getLicenseService().imageLicense(token)
                .compose(XApi.<QiNiuUrlBean>getApiTransformer())
                .compose(XApi.<QiNiuUrlBean>getScheduler())
                .compose(getV().<QiNiuUrlBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QiNiuUrlBean>() {
                    @Override
                    public void onNext(QiNiuUrlBean qiniuBean) {
                        // The QiNiuUrlBean is handed over unchanged; what it holds is read by the
                        // activity.
                        getV().getImageLicense(qiniuBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The view is an activity, so it is the toast's Context. The raw NetError
                        // text is what the user sees.
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * All nine values go to the license service as separate arguments, in the order they arrive.
     * Nothing is checked or trimmed here, so empty fields are sent as given and any rejection
     * comes back through onFail.
     */
    public void postLicense(String token,long id,String name,String province,
                       String city,String county,String town,String address,String key){
        QFApi.getLicenseService().postLicense(token,id,name,province,city,county,town,address,key)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 license) {
                        getV().postLicense(license);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * Same argument list and pipeline as postLicense, but it calls the edit endpoint and reports
     * to editLicense on the activity. A field added to one should be added to both.
     */
    public void editLicense(String token,long id,String name,String province,
                       String city,String county,String town,String address,String key){
        QFApi.getLicenseService().editLicense(token,id,name,province,city,county,town,address,key)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 license) {
                        getV().editLicense(license);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }


    public void postImage(String token,String file){
        // Gson turns the map into one JSON object with the two keys. For example, token "t1" and
        // file "f1" give {"file":"f1","token":"t1"}, or the same keys in the other order, since
        // HashMap keeps no order.
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("file",file);
        String json= new Gson().toJson(map);
        // The JSON string is sent as a UTF-8 JSON body to the separate getPostQiNiu service rather
        // than the license service. Its DefaultBean2 result reaches getImageData.
        RequestBody requestBody=RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"),json);
        QFApi.getPostQiNiu().postImage(requestBody)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 imageBean) {
                        getV().getImageData(imageBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * The province list needs no argument. The activity receives it in getProvinceData, and from
     * it the caller picks the code for getCityList.
     */
    public void getProvinceList(){
        QFApi.getIssueWorkService().getProvince()
                .compose(XApi.<ProvinceBean>getApiTransformer())
                .compose(XApi.<ProvinceBean>getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    public void onNext(ProvinceBean provinceBean) {
                        getV().getProvinceData(provinceBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    /**
     * pcode, citycode and countycode are passed straight through as longs. Each level's result
     * goes to its own view callback, so the activity, not the presenter, carries a chosen entry on
     * to the next lookup.
     */
    public void getCityList(long pcode){
        QFApi.getIssueWorkService().getCity(pcode)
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
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    public void getCountyList(long citycode){
        QFApi.getIssueWorkService().getCounty(citycode)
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
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    public void getTownList(long countycode){
        QFApi.getIssueWorkService().getTown(countycode)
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
                        ToastUtil.showShort(getV(),error.toString());
                    }
                });
    }

    //登录用户发布者状态
    public void getIssueUserInfo(String token){
        // Fetches the publisher status of the logged-in user with the session token and passes the
        // IssueUserBean to the activity.
        QFApi.getLicenseService().getIssueUserInfo(token)
                .compose(XApi.<IssueUserBean>getApiTransformer())
                .compose(XApi.<IssueUserBean>getScheduler())
                .compose(getV().<IssueUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IssueUserBean>() {
                    @Override
                    public void onNext(IssueUserBean issueUserBean) {
                        // The loading popup is closed before the result is handed over, and again
                        // in onFail, so it closes whether the request succeeds or fails.
                        getV().loadingPop.popDismiss();
                        getV().getIssueUserInfo(issueUserBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().loadingPop.popDismiss();
                        // The fixed prefix sets this toast apart from the bare error texts shown
                        // by the other methods.
                        ToastUtil.showShort(getV(),"issueUser---"+error.toString());
                    }
                });
    }

    //刷新token
    public void refreshToken(String token){
        // Sends the current token to the refresh endpoint and hands the DefaultBean2 to the
        // activity's refreshToken. This presenter stores nothing from the reply.
        QFApi.getLicenseService().refreshToken(token)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 bean) {
                        getV().loadingPop.popDismiss();
                        getV().refreshToken(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().loadingPop.popDismiss();
                        // Uses the same prefix as getIssueUserInfo, so the toast text alone does
                        // not show which of the two requests failed.
                        ToastUtil.showShort(getV(),"issueUser---"+error.toString());
                    }
                });
    }
}
