/*
 * Declares the endpoints for the user's profile: reading it, changing the avatar image and user
 * name, requesting Qiniu upload details and getting the unread message count. Each call sends the
 * token in the X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineService {

    @GET("sUsers/info")
    Flowable<UserBean> getUser(@Header("X-Token") String token);

    /**
     * The JSON headers are declared, but the image value is sent as a query parameter, not in a
     * body.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("sUsers/change/headPortraitImg")
    Flowable<DefaultBean> postIcon(@Header("X-Token") String token, @Query("headPortraitImg") String headPortraitImg);

    @POST("sUsers/change/userName")
    Flowable<DefaultBean2> postUserName(@Header("X-Token") String token, @Query("userName") String userName);

    /**
     * Same path as LicenseService.imageLicense.
     */
    @POST("qiniu/upload")
    Flowable<QiNiuUrlBean> qiNiuToken(@Header("X-Token") String token);

    @GET("sMessage/unreade")
    Flowable<DefaultBean2> getUnReadNum(@Header("X-Token") String token);
}
