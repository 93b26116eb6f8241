/*
 * Declares the server endpoints as a Retrofit interface, which RetrofitFactory's Retrofit turns
 * into a proxy that builds each request from these annotations. Every method returns
 * Observable<String>, which relies on that instance's string converter to hand back the raw body.
 * Every path is relative, so it is appended to BASE_URL: with a base of "H/P/", belneno/user/login
 * becomes "H/P/belneno/user/login".
 */
package com.tencent.common.api.request;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface YangService {


    @Multipart
    @POST("belneno/api/upload/uploadImgList")
    Observable<String> uploadFileForMore(@Part MultipartBody.Part[] part);

    @FormUrlEncoded
    @POST("getVerificationCode")
    Observable<String> getCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/user/login")
    Observable<String> postLoginOrRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/yj-admin/login")
    Observable<String> postManagerLoginOrRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/user/loginByThird")
    Observable<String> loginByThird(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/yj-feedback/insertFeedBack")
    Observable<String> insertFeedBack(@FieldMap Map<String, Object> params);

    /**
     * GET methods without parameters send neither a query string nor a body.
     */
    @GET("belneno/information-categories/listCategorices")
    Observable<String> listCategorices();

    @FormUrlEncoded
    @POST("belneno/information/listInformation")
    Observable<String> listInformation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/user/getUserById")
    Observable<String> getUserById(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/yj-admin/getAdminById")
    Observable<String> getAdminById(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/user/updateUser")
    Observable<String> updateUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/yj-admin/updateAdmin")
    Observable<String> updateAdmin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/information/listInformationBySelect")
    Observable<String> listInformationBySelect(@FieldMap Map<String, Object> params);

    @GET("belneno/resource-type/listResourceType")
    Observable<String> listResourceType();

    @FormUrlEncoded
    @POST("belneno/resources/api/resourcesPage")
    Observable<String> resourcesPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/information/getInformationVoById")
    Observable<String> getInformationVoById(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/resources/getResourceId")
    Observable<String> getResourceId(@FieldMap Map<String, Object> params);

    /**
     * Paths that start with api/ are still relative, so they land under BASE_URL rather than at
     * the host root.
     */
    @FormUrlEncoded
    @POST("api/belneno/studio/getTheNewStudioInformation")
    Observable<String> getTheNewStudioInformation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/belneno/studio/disableChanel")
    Observable<String> disableChanel(@FieldMap Map<String, Object> params);

    @GET("api/belneno/studio/getNowPlayStudio")
    Observable<String> getNowPlayStudio();

    @FormUrlEncoded
    @POST("belneno/studio-comments/insertComment")
    Observable<String> insertComment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno/studio-comments/listComment")
    Observable<String> listComment(@FieldMap Map<String, Object> params);

    @GET("api/belneno.procuratorate/yj-app-version/getNewAppVersion")
    Observable<String> getVersionInfo(@Query("type") String type);

    @FormUrlEncoded
    @POST("belneno/app-agreement/getAppAgreeMent")
    Observable<String> getAboutUsInfo(@FieldMap Map<String, Object> params);

    /**
     * The dot belongs to this path segment, and the host still comes from BASE_URL.
     */
    @FormUrlEncoded
    @POST("belneno.procuratorate/record/listRecord")
    Observable<String> listHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("belneno.procuratorate/record/getRecordUrl")
    Observable<String> getRecordUrl(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/belneno.procuratorate/message/pageMessage")
    Observable<String> postGetMessageList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("common/getCategories.auth")
    Observable<String> getCategories(@FieldMap Map<String, Object> params);

    /**
     * Despite the post prefix in its name, this is a GET. The map is encoded into the query
     * string, so values must convert to text and must not be null.
     */
    @GET("index/show.auth")
    Observable<String> postGetHomeList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("customer/getUserSelect")
    Observable<String> postGetUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("customer/getUserUpdate")
    Observable<String> postUpdateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Follows the same GET-with-QueryMap pattern as postGetHomeList.
     */
    @GET("bannerList/getTopBannerList")
    Observable<String> postGetBannerList(@QueryMap Map<String, Object> params);

    @GET("bannerList/ad")
    Observable<String> postGetHomeAdverList();

    @FormUrlEncoded
    @POST("instantMessageIng/getSign")
    Observable<String> postGetImSign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("supplyApi/addApplySupplyChain")
    Observable<String> addApplySupplyChain(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("common/notice")
    Observable<String> postGetHomeMessage(@FieldMap Map<String, Object> params);

    /**
     * Posts the map as form fields to purchase/addOrUpdate. YangRequest.getService() returns the
     * proxy through which it can be called.
     */
    @FormUrlEncoded
    @POST("purchase/addOrUpdate")
    Observable<String> addOrUpdate(@FieldMap Map<String, Object> params);


}
