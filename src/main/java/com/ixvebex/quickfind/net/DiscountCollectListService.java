package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountCollectListBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getDiscountCollectionList takes pagesize before pagenum, the reverse of JobCollectListService, so
 * positional callers must match each declaration. addOrDelete uses the same path and query keys as
 * DiscountDetailService.addOrDeleteDiscountCollection.
 */
public interface DiscountCollectListService {

    //根据token 获取优惠信息 收藏列表
    @GET("mDiscountCollection/list")
    Flowable<DiscountCollectListBean> getDiscountCollectionList(@Header("X-Token") String token,
                                                           @Query("pagesize") int pagesize,
                                                           @Query("pagenum") int pagenum);

    //添加 取消 收藏
    @POST("mDiscountCollection/addOrDelete")
    Flowable<DefaultBean2> addOrDelete(@Header("X-Token") String token,
                                       @Query("discountId") long discountId,
                                       @Query("type") int type);


}
