/*
 * Declares the endpoints for the user's discount view history: listing it and removing entries.
 * The deleteOrClear GET pairs an entry id with an action string, and the primitive id is always
 * sent.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadDiscountBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ReadDiscountService {

    @GET("sUserDiscountHistory/list")
    Flowable<ReadDiscountBean> getReadDiscount(@Header("X-Token") String token);

    @GET("sUserDiscountHistory/deleteOrClear")
    Flowable<DefaultBean> deleteReadDiscount(@Header("X-Token") String token,
                                         @Query("id") long id,
                                         @Query("action") String action);
}
