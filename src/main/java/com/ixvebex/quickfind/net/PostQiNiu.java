/*
 * Posts a caller-built request body to the root of the Qiniu upload host that QFApi binds this
 * interface to.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostQiNiu {
    @POST("/")
    Flowable<DefaultBean2> postImage(@Body RequestBody jsonStr);
}
