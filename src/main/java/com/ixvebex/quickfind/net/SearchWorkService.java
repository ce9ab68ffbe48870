/*
 * Declares the search screen's endpoints: a job search against the same jJob/list path as
 * JobListService, and the hot search words for a given type.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.model.JobListBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchWorkService {
    /**
     * Takes the same filters as JobListService.getJobList except industryType. It sends the token
     * as a query parameter named X-Token rather than as a header. Retrofit leaves null String
     * filters and a null jobType out of the query.
     */
    @GET("jJob/list")
    Flowable<JobListBean> getSearchJobList(@Query("findAddress") String findAddress,
                                     @Query("X-Token") String token,
                                     @Query("pageNum") int pageNum,
                                     @Query("pageSize") int pageSize,
                                     @Query("provinceName") String provinceName,
                                     @Query("cityName") String cityName,
                                     @Query("countyName") String countyName,
                                     @Query("townName") String townName,
                                     @Query("villageName") String villageName,
                                     @Query("jobName") String jobName,
                                     @Query("jobType") Integer jobType,
                                     @Query("order") String order,
                                     @Query("findWord") String findWord);

    @GET("sWord/hotSearchWord")
    Flowable<HotSearchWordBean> getHotSearchWord(@Query("type") String type);
}
