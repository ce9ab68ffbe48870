/*
 * Retrofit calls for publishing a discount: place and industry lookups, adding or saving a JSON
 * body, loading an existing discount and the user's info, an upload token, a price and two
 * payment-order calls. Its declarations match IssueDiscountService one for one, paths and
 * parameters included, so an endpoint change belongs in both.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.AddDiscountBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.UserInfoDiscountBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.model.WxOrderBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IssueDiscountFragService {
    /**
     * The body is expected to be JSON of the kind CommonMapUtil.addDiscount builds; this interface
     * sets no Content-Type, so the RequestBody's own media type is used.
     */
    @POST("jDiscount/addDiscount")
    Flowable<AddDiscountBean> AddDiscount(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Place lookups shared with IssueDiscountService, IssueWorkService and DiscountsListService; a
     * null parentId omits the query.
     */
    @GET("ssycPositionProvince")
    Flowable<ProvinceBean> getProvince();

    // 市
    @GET("ssycPositionCity")
    Flowable<CityBean> getCity(@Query("parentId") Long parentId);

    // 县/区/其它
    @GET("ssycPositionCounty")
    Flowable<CountyBean> getCounty(@Query("parentId") Long parentId);

    // 乡镇
    @GET("ssycPositionTown")
    Flowable<TownBean> getTown(@Query("parentId") Long parentId);

    //村
    @GET("ssycPositionVillage")
    Flowable<VillageBean> getVillage(@Query("parentId") Long parentId);


    /**
     * Relative path, whereas DiscountsListService uses /jDiscount/industryTypes; the two resolve
     * differently when the base URL has a path.
     */
    @GET("jDiscount/industryTypes")
    Flowable<IndustryDiscountTypeBean> getDiscountIndustry();

    //保存优惠内容
    @POST("jDiscount/save")
    Flowable<AddDiscountBean> saveDiscount(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Same path as DiscountDetailService.getDiscountDetail, but sends no X-Token header.
     */
    @GET("jDiscount/info")
    Flowable<DiscountDetailBean> getDiscountDetail(@Query("id") long id);

    @GET("jDiscount/getUserInfo")
    Flowable<UserInfoDiscountBean> getUserInfoDiscount(@Header("X-Token") String token);

    //获取七牛token
    @POST("qiniu/upload")
    Flowable<QiNiuUrlBean> getQiNiuToken(@Header("X-Token") String token);

    @GET("order/product/price")
    Flowable<PriceBean> getPrice(@Query("productType") String mProductType);

    /**
     * getWX and getAli share their query names and differ only in path and in response type,
     * WxOrderBean versus DefaultBean2.
     */
    @GET("wecOrder/discount")
    Flowable<WxOrderBean> getWX(@Header("X-Token") String token, @Query("type") String costType, @Query("id") long discountId, @Query("action") String action);

    @GET("aliorder/discount")
    Flowable<DefaultBean2> getAli(@Header("X-Token") String token, @Query("type") String costType, @Query("id") long discountId, @Query("action") String action);
}
