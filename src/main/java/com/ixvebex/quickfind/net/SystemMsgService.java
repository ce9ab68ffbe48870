/*
 * Declares the Retrofit calls for system messages: a paged list and a delete-or-clear by id and
 * action, each sending the session token in the X-Token header and returning a Flowable.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.SystemMsgBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SystemMsgService {
    @GET("sMessage/list")
    Flowable<SystemMsgBean> getSystemMsg(@Header("X-Token") String token, @Query("pagenum") int pageNum, @Query("pagesize") int pageSize);

    @GET("sMessage/deleteOrClear")
    Flowable<DefaultBean2> deleteMsg(@Header("X-Token") String token, @Query("id") long id, @Query("action") String action);
}
