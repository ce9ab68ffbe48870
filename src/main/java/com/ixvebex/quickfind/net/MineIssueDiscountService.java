/*
 * Declares the endpoints for discounts the user has published: a paged list filtered by status,
 * then delete, take down and revoke. Every call carries the token in the X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineIssueDiscountService {

    @GET("jDiscount/releaseList")
    Flowable<DiscountIssueHistoryBean> getDiscountHistory(@Header("X-Token") String token,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("status") String status);

    /**
     * Deletion is a GET with the id in the query.
     */
    @GET("jDiscount/delete")
    Flowable<DefaultBean> deleteDiscount(@Header("X-Token") String token,
                                         @Query("id") long id);

    @GET("jDiscount/downDiscounts")
    Flowable<DefaultBean> downDiscount(@Header("X-Token") String token,
                                       @Query("ids") String id);

    /**
     * idL is a String here, while the job revoke in MineIssueWorkService sends a long under the
     * same name.
     */
    @POST("jDiscount/revokeDiscount")
    Flowable<DefaultBean> revokeDiscount(@Header("X-Token") String token,
                                         @Query("idL") String idL);
}
