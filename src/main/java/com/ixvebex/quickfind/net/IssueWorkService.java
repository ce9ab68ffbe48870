/*
 * Retrofit calls for publishing a job. Place lookups and the other-treatment and industry lists
 * feed the form, AddJob or saveJob posts a caller-built body such as CommonMapUtil.addJob returns,
 * and the remaining calls fetch job details, user info, an upload token, a price and payment
 * orders. Only AddJob, saveJob, getUserInfoJob, getQiNiuToken, getWX and getAli carry the X-Token
 * header.
 */
package com.ixvebex.quickfind.net;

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

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IssueWorkService {

    /**
     * Same five ssycPosition lookups as in the discount services; only the province call lacks a
     * parentId, and a null parentId is left out of the URL.
     */
    @GET("ssycPositionProvince")
    Flowable<ProvinceBean> getProvince();

    // 市
    @GET("ssycPositionCity")
    Flowable<CityBean> getCity(@Query("parentId") Long parentId);

    // 县/区/其它
    @GET("ssycPositionCounty")
    Flowable<CountyBean> getCounty(@Query("parentId") Long parentId);

    // 乡镇
    @GET("ssycPositionTown")
    Flowable<TownBean> getTown(@Query("parentId") Long parentId);

    //村
    @GET("ssycPositionVillage")
    Flowable<VillageBean> getVillage(@Query("parentId") Long parentId);

    //获取其它待遇列表
    @GET("jJobAttr/list")
    Flowable<OtherTreatmentBean> getOtherTreatmentList();

    //工作行业类型接口
    @GET("jJob/industryTypes")
    Flowable<IndustryTypeWorkBean> getWorkIndustry();

    //工作内容详情
    @GET("jJob/info")
    Flowable<JobDetailBean> getJobDetail(@Query("id") long id);

    //发布工作内容
    @POST("jJob/addJob")
    Flowable<AddJobBean> AddJob(@Header("X-Token") String token, @Body RequestBody requestBody);

    //保存工作内容
    @POST("jJob/save")
    Flowable<AddJobBean> saveJob(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Job counterpart of getUserInfoDiscount, under jJob instead of jDiscount.
     */
    @GET("jJob/getUserInfo")
    Flowable<UserInfoJobBean> getUserInfoJob(@Header("X-Token") String token);

    //获取七牛token
    @POST("qiniu/upload")
    Flowable<QiNiuUrlBean> getQiNiuToken(@Header("X-Token") String token);

    @GET("order/product/price")
    Flowable<PriceBean> getPrice(@Query("productType") String mProductType);

    /**
     * Same query names as the discount order calls, but under the job paths wecOrder/job and
     * aliorder/job, with the job id sent as the id query.
     */
    @GET("wecOrder/job")
    Flowable<WxOrderBean> getWX(@Header("X-Token") String token, @Query("type") String costType, @Query("id") long jobId,@Query("action") String action);

    @GET("aliorder/job")
    Flowable<DefaultBean2> getAli(@Header("X-Token") String token, @Query("type") String costType, @Query("id") long jobId ,@Query("action") String action);
}
