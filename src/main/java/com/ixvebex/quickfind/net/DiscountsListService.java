/*
 * Retrofit calls behind the discount home screen: industry types, the paged and filtered discount
 * list, banners, hot search words, a user check, and the five levels of place lookup.
 * getDiscountList passes its token as a query parameter rather than in the X-Token header.
 * Retrofit leaves out any query whose String value is null, so unused filters can be passed as
 * null. The place lookups take a boxed Long parentId, which likewise drops the parameter when it
 * is null.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Two paths here, for industry types and banners, start with a slash, so Retrofit resolves them
 * against the host root rather than under the base URL's path; the rest are relative.
 */
public interface DiscountsListService {
    //首页优惠模块涉及到的请求
    //优惠行业类型
    @GET("/jDiscount/industryTypes")
    Flowable<IndustryDiscountTypeBean> getDiscountIndustry();

    //优惠列表数据
    @GET("jDiscount/list")
    Flowable<DiscountListBean> getDiscountList(@Query("findAddress") String findAddress,
                                               @Query("token") String token,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize,
                                               @Query("provinceName") String provinceName,
                                               @Query("cityName") String cityName,
                                               @Query("countyName") String countyName,
                                               @Query("townName") String townName,
                                               @Query("villageName") String villageName,
                                               @Query("discountName") String discountName,
                                               @Query("industryType") String industryType,
                                               @Query("order") String orderBy,
                                               @Query("findWord") String findWord);

    //获取优惠的滚动条数据
    @GET("/banner/list")
    Flowable<BannerBean> getDiscountBanner(@Query("type") String type);

    /**
     * Uses the same type query name as getDiscountBanner and sends no token.
     */
    @GET("sWord/hotSearchWord")
    Flowable<HotSearchWordBean> getHotSearchWord(@Query("type") String type);


    /**
     * Sends only the X-Token header; the answer comes back as the generic DefaultBean2.
     */
    @GET("mEnterprise/isEnterprise")
    Flowable<DefaultBean2> getIssueUserType(@Header("X-Token") String token);


    // 省市县区乡镇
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

}
