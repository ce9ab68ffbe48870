/*
 * Retrofit calls for a single discount: fetching its details, recording a read, downloading,
 * pricing, toggling the collection and revoking. Every call except getPrice sends the token in the
 * X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.PriceBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DiscountDetailService {
    //某一条优惠详情信息
    @GET("jDiscount/info")
    Flowable<DiscountDetailBean> getDiscountDetail(@Header("X-Token") String token,
                                                   @Query("id") long id);

    //用户优惠中增加一条阅读数目
    @POST("sUserDiscountHistory/add")
    Flowable<DefaultBean2> addReadCountAndHistory(@Header("X-Token") String token, @Query("discountId")long discountId);

    //下载优惠信息
    @GET("jDiscount/downDiscounts")
    Flowable<DefaultBean> downDiscount(@Header("X-Token") String token, @Query("ids") String ids);

    /**
     * Takes no token; IssueDiscountService, IssueDiscountFragService and IssueWorkService declare
     * the same path and query.
     */
    @GET("order/product/price")
    Flowable<PriceBean> getPrice(@Query("productType") String mProductType);

    //用户收藏优惠时传token和id 未收藏收藏，已收藏取消收藏
    @POST("mDiscountCollection/addOrDelete")
    Flowable<DefaultBean2> addOrDeleteDiscountCollection(@Header("X-Token") String token,
                                              @Query("discountId") long discountId,
                                              @Query("type") int type);

    //撤销优惠
    @POST("jDiscount/revokeDiscount")
    Flowable<DefaultBean> revokeDiscount(@Header("X-Token") String token, @Query("idL") String ids);
    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * the base URL has, unlike the relative jDiscount/info used by getDiscountDetail; with a base
     * URL ending in /api/, this call goes to /jDiscount/myself/discount/info rather than
     * /api/jDiscount/myself/discount/info.
     */
    @GET("/jDiscount/myself/discount/info")
    Flowable<DiscountDetailBean> getMyselfDiscountDetail(@Header("X-Token") String token,
                                                         @Query("id") long id);
}
