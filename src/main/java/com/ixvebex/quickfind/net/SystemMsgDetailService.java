/*
 * Declares the single call that fetches one system message by its messageId, with the token in the
 * X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.SystemMsgDetailBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SystemMsgDetailService {

    @GET("sMessage/info")
    Flowable<SystemMsgDetailBean> getSystemMsgDetail(@Header("X-Token") String token,
                                                     @Query("messageId") long messageId);
}
