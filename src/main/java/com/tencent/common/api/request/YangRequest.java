/*
 * Exposes each YangService endpoint as a method that takes the call's arguments plus a
 * BaseMvpObserver<String>. Each method creates the Retrofit Observable and hands it, with the
 * observer, to BaseRequest's addDisposable. The proxy comes from the factory's string-converting
 * Retrofit, so every response reaches the observer as raw text, and any parsing happens on that
 * side. Retrofit Observables send nothing until subscribed, so a request goes out only through
 * what addDisposable does with it.
 */
package com.tencent.common.api.request;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.api.base.BaseRequest;
import com.tencent.common.api.common.RetrofitFactory;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.QueryMap;

public class YangRequest extends BaseRequest<YangService>{

    private YangService mService;

    /**
     * Creating the proxy calls RetrofitFactory.getInstance, so the first YangRequest built
     * triggers the HttpConstants setup and the building of the HTTP client.
     */
    public YangRequest() {
        mService = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(YangService.class);
    }

    /**
     * Returns the same proxy the wrappers use, which lets callers reach YangService methods that
     * have no wrapper here.
     */
    @Override
    public YangService getService() {
        return mService;
    }

    /**
     * Each non-null element of the array becomes one part of the multipart POST, in array order.
     */
    public void uploadFileForMore(MultipartBody.Part[] part, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.uploadFileForMore(part), mvpObserver);
    }

    /**
     * The map's entries become url-encoded form fields. A null map, key or value makes Retrofit
     * throw IllegalArgumentException while it builds the request. The same holds for every wrapper
     * below that passes a map to a form POST.
     */
    public void getCode(Map<String, Object> params,BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getCode(params), mvpObserver);
    }

    public void postLoginOrRegister(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postLoginOrRegister(params), mvpObserver);
    }

    /**
     * Sends the same kind of form as postLoginOrRegister, but to the yj-admin login path instead
     * of the user one. getAdminById and updateAdmin pair with their user calls in the same way.
     */
    public void postManagerLoginOrRegister(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postManagerLoginOrRegister(params), mvpObserver);
    }

    public void loginByThird(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.loginByThird(params), mvpObserver);
    }

    public void insertFeedBack(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.insertFeedBack(params), mvpObserver);
    }

    /**
     * Wrappers with no arguments, like this one, issue a GET with no parameters.
     */
    public void listCategorices( BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listCategorices(), mvpObserver);
    }

    public void listInformation(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listInformation(params), mvpObserver);
    }

    public void getUserById(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getUserById(params), mvpObserver);
    }

    public void getAdminById(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getAdminById(params), mvpObserver);
    }

    public void updateUser(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.updateUser(params), mvpObserver);
    }

    public void updateAdmin(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.updateAdmin(params), mvpObserver);
    }

    public void listInformationBySelect(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listInformationBySelect(params), mvpObserver);
    }

    public void listResourceType(BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listResourceType(), mvpObserver);
    }

    public void resourcesPage(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.resourcesPage(params), mvpObserver);
    }

    public void getInformationVoById(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getInformationVoById(params), mvpObserver);
    }
    public void getResourceId(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getResourceId(params), mvpObserver);
    }

    public void getTheNewStudioInformation(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getTheNewStudioInformation(params), mvpObserver);
    }

    public void disableChanel(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.disableChanel(params), mvpObserver);
    }

    public void getNowPlayStudio(BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getNowPlayStudio(), mvpObserver);
    }

    public void insertComment(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.insertComment(params), mvpObserver);
    }

    public void listComment(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listComment(params), mvpObserver);
    }

    /**
     * The single string is sent as the type query parameter, and Retrofit leaves the parameter out
     * when it is null.
     */
    public void getVersionInfo(String params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getVersionInfo(params), mvpObserver);
    }

    public void getAboutUsInfo(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getAboutUsInfo(params), mvpObserver);
    }

    public void listHistory(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.listHistory(params), mvpObserver);
    }

    public void getRecordUrl(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getRecordUrl(params), mvpObserver);
    }

    public void postGetMessageList(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetMessageList(params), mvpObserver);
    }

    public void getCategories(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.getCategories(params), mvpObserver);
    }

    public void postGetHomeList(@QueryMap Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetHomeList(params), mvpObserver);
    }

    public void postGetUserInfo( Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetUserInfo(params), mvpObserver);
    }

    public void postUpdateUserInfo( Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postUpdateUserInfo(params), mvpObserver);
    }

    /**
     * As with postGetHomeList, the map goes into the GET query string rather than into a form
     * body.
     */
    public void postGetBannerList(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetBannerList(params), mvpObserver);
    }

    public void postGetHomeAdverList(BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetHomeAdverList(), mvpObserver);
    }

    public void postGetImSign(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetImSign(params), mvpObserver);
    }

    public void addApplySupplyChain(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.addApplySupplyChain(params), mvpObserver);
    }

    /**
     * This path and the others from getCategories onward carry no belneno prefix, yet they resolve
     * against the same BASE_URL as the rest.
     */
    public void postGetHomeMessage(Map<String, Object> params, BaseMvpObserver<String> mvpObserver) {
        addDisposable(mService.postGetHomeMessage(params), mvpObserver);
    }
}
