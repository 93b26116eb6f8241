/*
 * Wraps a WebView with fixed settings and network-aware loading: when NetworkMyUtil reports no
 * connection, a bundled error page is loaded instead of the requested URL. The last requested URL
 * is kept, so page script can call reload through WebAppInterface to retry it. setWebChromeClient
 * optionally drives a ProgressBar and auto-answers JavaScript alert and confirm dialogs.
 */
package com.tencent.common.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.HashMap;

public class WebViewHelper {

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private WebView mWebView;
    private NetworkMyUtil networkMyUtil;
    private ProgressBar mProgressBar;
    /**
     * Last URL passed to either loadUrl, stored even when offline so a reload retries it; headers
     * are not kept.
     */
    private String url;

    /**
     * 是否展示title
     */
    private boolean isShowTitle;



    public WebViewHelper(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
        networkMyUtil = new NetworkMyUtil(mContext);
        initSetting();
    }

    public WebViewHelper(Context context, WebView webView, ProgressBar progressBar) {
        mContext = context;
        mWebView = webView;
        mProgressBar = progressBar;
        networkMyUtil = new NetworkMyUtil(mContext);
        initSetting();

    }


    public void initSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from API 21; compatibility mode lets a secure page load
            // some insecure content.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = mWebView.getSettings();
        //允许JS标志
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        // LOAD_NO_CACHE loads pages from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);// DOM StorageWebView
        webSettings.setSupportZoom(false);//不支持缩放
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);


    }

    /**
     * 提供给js调用的接口
     */
    public class WebAppInterface {

        @JavascriptInterface
        public void reload() {

            // Script calls arrive on a background thread, so the reload is posted to the WebView's
            // own thread, where WebView methods must run.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url);
                }
            });
        }
    }

    public void loadUrl(String url) {
        this.url=url;
        Log.v(TAG, "" + url);

        // JavaScript is enabled again before each real load; when offline, the stored url is
        // replaced by the error page with phone type 0.
        if (networkMyUtil.isHaveNetWork()) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(getErrorUrl(0, isShowTitle));
        }
    }

    public void loadUrl(String url, HashMap<String, String> map) {

        this.url=url;

        if (networkMyUtil.isHaveNetWork() ) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(url, map);
        } else {
            mWebView.loadUrl(getErrorUrl(0, isShowTitle));
        }
    }

    /**
     * Builds a hash route into the bundled asset page. Example: (0, true) appends
     * #/req_err?phoneType=0&isTitle=1 to the asset path.
     */
    public static String getErrorUrl(int errorPhoneType, boolean isShowTitle) {
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/dist/index.html");
        sb.append("#/req_err?").append("phoneType=").append(errorPhoneType).append("&isTitle=").append(isShowTitle ? "1" : "0");
        return sb.toString();
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }


    /**
     * Must be called to get progress and dialog handling; it replaces any chrome client already
     * set on the WebView.
     */
    public void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and otherwise shown with the current value; with no
                // bar, nothing changes.
                if (newProgress == 100 && mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                } else if (newProgress != 100 && mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The optional listener only observes the alert; the result is confirmed here in
                // every case and true is returned, so WebView shows no dialog of its own.
                if (mHelperOnJsAlert != null) {
                    mHelperOnJsAlert.onJsAlert(view, url, message, result);
                }
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Every JavaScript confirm is answered as accepted. Returning true stops WebView from
                // showing a dialog of its own.
                result.confirm();
                return true;
            }
        });
    }

    private WebHelperOnJsAlert mHelperOnJsAlert;

    public interface WebHelperOnJsAlert {
        void onJsAlert(WebView view, String url, String message, JsResult result);
    }

    /**
     * Takes effect on the next alert; null turns the callback off.
     */
    public void setHelperOnJsAlert(WebHelperOnJsAlert helperOnJsAlert) {
        mHelperOnJsAlert = helperOnJsAlert;
    }

    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }


}
