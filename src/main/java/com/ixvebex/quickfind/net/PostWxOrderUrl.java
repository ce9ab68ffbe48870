/*
 * Posts a caller-built body to the WeChat Pay unified-order path and returns a plain Retrofit
 * Call, not a Flowable.
 */
package com.ixvebex.quickfind.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostWxOrderUrl {
    @POST("pay/unifiedorder")
    Call<String> postWxOrder(@Body RequestBody body);
}
