/*
 * Declares the Retrofit endpoints behind a job's detail view: fetching a public job or the
 * caller's own, adding or removing it from the collection, taking it down, refreshing or revoking
 * it, reading a product price and recording a view. Each method returns an RxJava Flowable that
 * Retrofit builds from these annotations, and QFApi hands out the shared proxy.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobCollectionOperateBean;
import com.ixvebex.quickfind.model.JobDetailBean;
import com.ixvebex.quickfind.model.PriceBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JobDetailService {
    @GET("jJob/info")
    Flowable<JobDetailBean> getJobDetail(@Header("X-Token") String token,
                                         @Query("id") long id);

    /**
     * One endpoint both adds and removes; the int sent as type picks which.
     */
    @POST("mJobCollection/addOrDelete")
    Flowable<JobCollectionOperateBean> addOrDeleteCollection(@Header("X-Token") String token,
                                                             @Query("jobId") int jobId,
                                                             @Query("type") int doOperate);

    /**
     * The ids arrive as one string that the caller has already built, so no list encoding happens
     * here.
     */
    @GET("jJob/downJobs")
    Flowable<DefaultBean> downJobs(@Header("X-Token") String token, @Query("ids") String id);

    @POST("jJob/refresh")
    Flowable<DefaultBean> refreshJob(@Header("X-Token") String token, @Query("id") String id);

    @GET("/jJob/myself/job/info")
    Flowable<JobDetailBean> getMyselfJobDetail(@Header("X-Token") String token, @Query("id") long id);

    /**
     * The only call in this interface without the X-Token header.
     */
    @GET("order/product/price")
    Flowable<PriceBean> getPrice(@Query("productType") String productType);

    @POST("jJob/revokeJob")
    Flowable<DefaultBean2> revokeJob(@Header("X-Token") String token,
                                     @Query("idL") long id);

    @POST("sUserJobHistory/add")
    Flowable<DefaultBean2> addReadCountAndHistory(@Header("X-Token") String token,
                                                  @Query("jobId") long jobId);

}
