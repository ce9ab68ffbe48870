/*
 * Declares the endpoints for jobs the user has published: the paged, status-filtered history plus
 * delete, take down and revoke. downJobs and revokeJob use the same paths and parameters as in
 * JobDetailService, so either interface sends the same request.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineIssueWorkService {

    /**
     * status is a String, so a null value leaves it out of the query.
     */
    @GET("jJob/releaseList")
    Flowable<JobIssueHistoryBean> getJobHistory(@Header("X-Token") String token,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize,
                                                @Query("status") String status);

    @GET("jJob/delete")
    Flowable<DefaultBean2> getJobDelete(@Header("X-Token") String token,
                                        @Query("id") long id);

    @GET("jJob/downJobs")
    Flowable<DefaultBean> downJobs(@Header("X-Token") String token,
                                   @Query("ids") String id);

    @POST("jJob/revokeJob")
    Flowable<DefaultBean2> revokeJob(@Header("X-Token") String token,
                                     @Query("idL") long id);
}
