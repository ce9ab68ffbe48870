/*
 * Retrofit calls for the job collection list and for adding or removing one job from it; both are
 * keyed by the X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobCollectionListBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getJobCollectionList takes pagenum before pagesize, so positional calls must follow this order;
 * type is forwarded unchanged as a query int.
 */
public interface JobCollectListService {

    //根据token 获取工作信息 收藏列表
    @GET("mJobCollection/list")
    Flowable<JobCollectionListBean> getJobCollectionList(@Header("X-Token") String token,
                                                         @Query("pagenum") int pagenum,
                                                         @Query("pagesize") int pagesize);

    //添加 取消 收藏
    @POST("mJobCollection/addOrDelete")
    Flowable<DefaultBean2> addOrDeleteCollection(@Header("X-Token") String token,
                                                 @Query("jobId") long jobId,
                                                 @Query("type") int type);



}
