/*
 * Retrofit declarations for submitting feedback and fetching the replies to it. Both calls carry
 * the token in the X-Token header, and postAdvice sends the text as a URL query parameter rather
 * than as a body.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.AdviceBean;
import com.ixvebex.quickfind.model.DefaultBean2;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdviceService {
    /**
     * 提交反馈
     */
    @POST("sUsers/saveUserFeedbackInfo")
    Flowable<DefaultBean2> postAdvice(@Header("X-Token") String token,
                                      @Query("contents") String content);


    /**
     * 获取反馈的反馈
     */
    @GET("sUsers/getUserFeedback")
    Flowable<AdviceBean> getAdvice(@Header("X-Token") String token);

}
