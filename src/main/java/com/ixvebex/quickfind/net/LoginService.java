/*
 * Declares the login and invitation-code endpoints. verifyCode and loginPassword take a prebuilt
 * okhttp RequestBody, so the caller serialises the JSON and chooses its media type. getCode asks
 * for a code for a mobile number with a type string.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.LoginBean;
import com.ixvebex.quickfind.model.PhoneCodeBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    @Headers({"Content-Type: application/json",
                "Accept: application/json"})//需要添加头
    @POST("user/entryInviteCode")
    Flowable<DefaultBean2> verifyCode(@Body RequestBody jsonStr);

    @GET("inviteCode/user")
    Flowable<DefaultBean2> getCodeMsg(@Header("X-Token") String token, @Query("inviteCode") String inviteCode);

    @GET("sCode")
    Flowable<PhoneCodeBean> getCode(@Query("mobile") String mobile, @Query("type") String type);

    @POST("login")
    Flowable<LoginBean> loginPassword(@Body RequestBody jsonStr);
}
