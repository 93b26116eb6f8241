/*
 * Supplies the pieces RetrofitFactory puts into its shared OkHttpClient: a disk response cache, a
 * logging interceptor and a pass-through interceptor. Each getter builds a new object on every
 * call, and RetrofitFactory calls each one once per client it builds.
 */
package com.tencent.common.api.common;

import android.util.Log;

import com.tencent.common.base.MyBaseApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    public static String TAG = "InterceptorUtil";

    /*缓存*/
    public static Cache getCache() {
        // Responses are cached in the MyCache subfolder of the app cache directory, capped at
        // 1024*1024*10 = 10,485,760 bytes.
        File cacheFile = new File(MyBaseApplication.getInstance().getCacheDir().getAbsolutePath(), "MyCache");
        return new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
    }

    /*拦截器用于打印网络请求报文*/
    public static HttpLoggingInterceptor getLogInterceptor() {
        // At BODY level the interceptor emits request and response lines, headers and bodies.
        // isPrintRequestLog is checked on every message, so it only suppresses printing and does
        // not change what is produced.
        HttpLoggingInterceptor mInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        if (MyBaseApplication.isPrintRequestLog()) {
                            Log.w(TAG, "HTTP_LOG:" + message);
                        }
                    }
                });
        //可以通过设置日志级别指定打印内容的多少
        mInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return mInterceptor;
    }

    /*直接放行请求，可按照业务需求定制*/
    public static Interceptor getHeaderInterceptor(){
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The client adds this interceptor before the logging one, so any header added
                // here would show up in the log.
                Request request = chain.request();
                return chain.proceed(request);
            }
        };
    }
}
