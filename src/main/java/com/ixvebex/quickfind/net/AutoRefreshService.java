/*
 * Retrofit POST to jJobRenovate/add whose body is a caller-built RequestBody, sent with JSON
 * Content-Type and Accept headers.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AutoRefreshService {

    @POST("jJobRenovate/add")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Flowable<DefaultBean2> setRefresh(@Body RequestBody body);

}
