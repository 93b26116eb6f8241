/*
 * Lazily builds, once, an OkHttpClient and two Retrofit instances that share it. getInstance first
 * fills HttpConstants, unless BASE_URL is already set, and then runs the constructor, which reads
 * BASE_URL. The string-converting instance backs YangRequest, and the Gson instance targets its
 * own fixed base URL.
 */
package com.tencent.common.api.common;

import android.text.TextUtils;

import com.tencent.common.base.MyBaseApplication;
import com.tencent.common.constants.HttpConstants;
import com.tencent.common.utils.CommonUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static volatile RetrofitFactory mRetrofitFactory;

    public static RetrofitFactory getInstance() {

        // Double-checked locking: the volatile field and the second null check under the lock keep
        // two threads from building two factories. initHttpConstants runs inside the lock, before
        // the constructor needs BASE_URL.
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory == null) {
                    initHttpConstants();
                    mRetrofitFactory = new RetrofitFactory();
                }
            }
        }

        return mRetrofitFactory;
    }

    private static void initHttpConstants(){
        // A non-empty BASE_URL set beforehand wins, and the lookups below are skipped.
        if(!TextUtils.isEmpty(HttpConstants.BASE_URL)){
            return;
        }
        // The three values come from CommonUtil.getApplicationMetaValue under the keys
        // ENVIRONMENT, PRODUCT_NAME and H5_ENVIRONMENT.
        HttpConstants.BASE_HOST = CommonUtil.getApplicationMetaValue(MyBaseApplication.getInstance(), "ENVIRONMENT");
        HttpConstants.PRODUCT_NAME = CommonUtil.getApplicationMetaValue(MyBaseApplication.getInstance(), "PRODUCT_NAME");
        HttpConstants.H5_LOCAL_HOST = CommonUtil.getApplicationMetaValue(MyBaseApplication.getInstance(), "H5_ENVIRONMENT");
        // Plain concatenation: host "H/" and product "P/" give "H/P/". Retrofit's baseUrl rejects
        // a URL whose path does not end in '/', so the joined value must end with one.
        HttpConstants.BASE_URL = HttpConstants.BASE_HOST+HttpConstants.PRODUCT_NAME;
    }

    private Retrofit mRetrofit;
    private Retrofit mRetrofitToGSon;

    public RetrofitFactory() {

        // Both Retrofit instances use this one client, so they share the 15-second timeouts, the
        // interceptors, the connection pool and the cache.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.getHeaderInterceptor())//设置拦截器
                .addInterceptor(InterceptorUtil.getLogInterceptor())//日志拦截器
                .cache(InterceptorUtil.getCache())
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.BASE_URL)
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //配置并发执行网络请求
                .client(mOkHttpClient)
                .build();
        mRetrofitToGSon = new Retrofit.Builder()
                .baseUrl("http://live-appserver-sh.alivecdn.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //配置并发执行网络请求
                .client(mOkHttpClient)
                .build();
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Retrofit getRetrofitToGSon() {
        return mRetrofitToGSon;
    }

}
