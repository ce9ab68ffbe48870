/*
 * Declares the endpoints for an enterprise licence record: requesting Qiniu upload details,
 * creating or editing the record with its name, region parts, address and licence image, reading
 * it back, and refreshing the token. Each call sends the current token in the X-Token header.
 */
package com.ixvebex.quickfind.net;

import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IssueUserBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LicenseService {
    @POST("qiniu/upload")
    Flowable<QiNiuUrlBean> imageLicense(@Header("X-Token") String token);

    /**
     * Edit and add take identical parameter lists and differ only in path, so keep the two in step
     * when changing either. Every field goes as a query parameter of the POST; there is no body.
     */
    @POST("/mEnterprise/edit")
    Flowable<DefaultBean2> editLicense(@Header("X-Token") String token,
                                       @Query("id") long id,
                                       @Query("name") String name,
                                       @Query("provinceAndName") String provinceAndName,
                                       @Query("cityAndName") String cityAndName,
                                       @Query("countyAndName") String countyAndName,
                                       @Query("townAndName") String townAndName,
                                       @Query("address") String address,
                                       @Query("businessLicenseImg") String businessLicenseImg);

    /**
     * id is a primitive long, so it is always sent, even when adding a record.
     */
    @POST("/mEnterprise/add")
    Flowable<DefaultBean2> postLicense(@Header("X-Token") String token,
                                       @Query("id") long id,
                                       @Query("name") String name,
                                       @Query("provinceAndName") String provinceAndName,
                                       @Query("cityAndName") String cityAndName,
                                       @Query("countyAndName") String countyAndName,
                                       @Query("townAndName") String townAndName,
                                       @Query("address") String address,
                                       @Query("businessLicenseImg") String businessLicenseImg);

    @GET("mEnterprise/info")
    Flowable<IssueUserBean> getIssueUserInfo(@Header("X-Token") String token);

    @GET("refresh/token")
    Flowable<DefaultBean2> refreshToken(@Header("X-Token") String token);
}
