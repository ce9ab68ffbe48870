/*
 * Declares the endpoints that feed the job list screen: banners, the filtered and paged job list,
 * the industry and profession catalogues, the region hierarchy and a check on the caller's account
 * type. Region lookups chain together. Provinces take no argument. Each lower level (city, county,
 * town, village) is fetched by passing the chosen parent's id as parentId.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.model.ProfessionTypeBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface JobListService {

    @GET("/banner/list")
    Flowable<BannerBean> getWorkBanner(@Query("type") String type);

    /**
     * Retrofit leaves out a query parameter whose argument is null, so any String filter or the
     * boxed jobType can be null to drop that filter. pageNum and pageSize are primitives and are
     * always sent. Here the token travels as a query parameter named token, not in the X-Token
     * header.
     */
    @GET("jJob/list")
    Flowable<JobListBean> getJobList(@Query("findAddress") String findAddress,
                                     @Query("token") String token,
                                     @Query("pageNum") int pageNum,
                                     @Query("pageSize") int pageSize,
                                     @Query("provinceName") String provinceName,
                                     @Query("cityName") String cityName,
                                     @Query("countyName") String countyName,
                                     @Query("townName") String townName,
                                     @Query("villageName") String villageName,
                                     @Query("jobName") String jobName,
                                     @Query("industryType") String industryType,
                                     @Query("jobType") Integer jobType,
                                     @Query("order") String order,
                                     @Query("findWord") String findWord);

    @GET("jJob/industryTypes")
    Flowable<IndustryTypeWorkBean> getIndustryList();

    @GET("jProfessionType")
    Flowable<ProfessionTypeBean> getProfessionType();

    @GET("ssycPositionProvince")
    Flowable<ProvinceBean> getProvince();

    /**
     * parentId is a boxed Long, so a null id sends no parentId at all; the same holds for the
     * county, town and village calls.
     */
    @GET("ssycPositionCity")
    Flowable<CityBean> getCity(@Query("parentId") Long parentId);

    @GET("ssycPositionCounty")
    Flowable<CountyBean> getCounty(@Query("parentId") Long parentId);

    @GET("ssycPositionTown")
    Flowable<TownBean> getTown(@Query("parentId") Long parentId);

    @GET("ssycPositionVillage")
    Flowable<VillageBean> getVillage(@Query("parentId") Long parentId);

    /**
     * The only call in this interface that uses the X-Token header.
     */
    @GET("mEnterprise/isEnterprise")
    Flowable<DefaultBean2> getIssueUserType(@Header("X-Token") String token);
}
