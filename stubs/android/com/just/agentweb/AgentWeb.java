/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb), which no registry serves: a real
 * android.webkit.WebView (JavaScript on, links opened in place) created inside the given parent with
 * a thin progress indicator on top; the builder chain with(activity).setAgentWebParent(..)
 * .useDefaultIndicator(..).setSecurityType(..).setWebChromeClient(..).createAgentWeb().ready().go(url).
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    /**
     * This enum holds only STRICT_CHECK, whereas the library's SecurityType also has
     * DEFAULT_CHECK.
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView mWebView;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebLifeCycle mWebLifeCycle;
    private final IUrlLoader mUrlLoader;

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps every link, whatever its scheme, inside this WebView,
        // whereas the library's default client hands schemes such as tel: or mailto: to other
        // apps.
        mWebView.setWebViewClient(new WebViewClient());

        FrameLayout frame = new FrameLayout(activity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        if (builder.useIndicator) {
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (builder.indicatorColor != null) {
                indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            chromeClient.indicator = indicator;
        }
        mWebView.setWebChromeClient(chromeClient);
        builder.parent.addView(frame, builder.layoutParams);

        mJsInterfaceHolder = new JsInterfaceHolder(mWebView, builder.securityType);
        mWebLifeCycle = new WebLifeCycle(mWebView);
        mUrlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private Integer indicatorColor;
        private SecurityType securityType;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.useIndicator = true;
            builder.indicatorColor = color;
            return new CommonBuilder(builder);
        }

        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return new CommonBuilder(builder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            builder.securityType = type;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            builder.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }
}
