/*
 * Mirrors ReadDiscountService for job view history: a list call and a deleteOrClear GET that sends
 * an id with an action string. The id is a primitive long, so it is always sent.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadWorkBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ReadWorkService {

    @GET("sUserJobHistory/list")
    Flowable<ReadWorkBean> getReadWork(@Header("X-Token") String token);

    @GET("sUserJobHistory/deleteOrClear")
    Flowable<DefaultBean> deleteReadWork(@Header("X-Token") String token,
                                         @Query("id") long id,
                                         @Query("action") String action);
}
