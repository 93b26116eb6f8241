/*
 * Shows an H5 page in an AgentWeb-backed WebView. The page is chosen by the integer "pageType"
 * intent extra, and information and resource pages get a share action in the toolbar. initView
 * reads the extras, builds webUrl through initWebUrl, creates the AgentWeb instance and exposes an
 * AndroidInterface object to page scripts under the name "android". The chrome client captures the
 * live WebView and, on each new title, re-reads dataId from the loaded URL's query string. A share
 * tap compares dataId with the cached detail bean: on a match it opens BottomShareDialog at once,
 * otherwise it asks the presenter, whose callback caches the bean and then opens the dialog. An
 * EventBus refresh event rebuilds the URL and reloads it, and a global layout listener toggles a
 * bottom spacer when the visible window shrinks.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IUrlLoader;
import com.just.agentweb.WebChromeClient;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.HtmlUtil;
import com.tencent.common.utils.ScreenUtils;
import com.tencent.common.utils.SharedPreferenceUtils;
import com.tencent.common.utils.common.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.InformationDetailBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.ui.contract.AllWebContact;
import com.belneno.procuratorate.ui.presenter.AllWebPresenter;
import com.belneno.procuratorate.ui.widget.dialog.bottom.BottomShareDialog;
import com.belneno.procuratorate.utils.AndroidInterface;
import com.belneno.procuratorate.utils.HtmlUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own presenter view, layout listener and share listener, so the share dialog
 * reports its outcome back through onResult, onError and onCancel.
 */
public class AllWebViewActivity extends BaseMvpActivity<AllWebContact.AllWebView, AllWebPresenter>
        implements AllWebContact.AllWebView, ViewTreeObserver.OnGlobalLayoutListener, UMShareListener {
    @BindView(R.id.all_web_view_box)
    LinearLayout mWebViewBox;
    @BindView(R.id.activity_all_web_view_root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.activity_all_web_bottom_empty_view)
    TextView bottomEmptyView;

    private AgentWeb.IndicatorBuilder indicatorBuilder;

    /**
     * Assigned in initView; the lifecycle hooks check it for null before forwarding pause, resume
     * and destroy.
     */
    private AgentWeb mAgentWeb;
    //当前用户id
    private int currUserId;
    //加载url地址   pageType为0是注册协议 为1是服务条款 资讯的url 资源的url
    private String webUrl = "";
    //当前页面的类型
    private int pageType;
    //资讯id和资源id  从activity 或者从网页上获取的
    private String dataId = "";
    //当前需要分享的资讯对象
    private InformationDetailBean.DataBean currentInformation;
    /**
     * Last resource detail returned by the presenter; it is reused for sharing while its id still
     * equals dataId.
     */
    private ResourceBean.DataBean currentResource;
    /**
     * Taken from the chrome client callbacks, not from AgentWeb, so it stays null until the first
     * progress or title callback and code reading it relies on a page having started loading.
     */
    private WebView webView;

    @Override
    protected AllWebPresenter createPresenter() {
        return new AllWebPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; handleBusEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_webview);
    }

    @Override
    public void initView() {
        UserInfoResultBean.UserInfoBean userInfo = SharedPreferenceUtils.getInstance().getUserInfo();
        // With no stored user info, currUserId keeps its default of 0.
        if (userInfo != null) {
            currUserId = userInfo.getUserId();
        }
        // Defaults to -1 when the extra is absent.
        pageType = getIntent().getIntExtra("pageType", -1);
        // getStringExtra returns null when the extra is missing, so dataId may be null until
        // getLoadPageId overwrites it.
        dataId = getIntent().getStringExtra("dataId");
        // Must run before AgentWeb is built, because go(webUrl) loads whatever URL this call left
        // in webUrl.
        initWebUrl(pageType);
        // 资讯和资源页面的标题栏右侧是分享按钮(mToolbarRightText)
        if (pageType == MyConstants.H5PageType.INFORMATION_PAGE_TYPE || pageType == MyConstants.H5PageType.RESOURCE_PAGE_TYPE) {
            ((TextView) findViewById(R.id.mToolbarRightText)).setText(R.string.label_share);
        }
        // 1: 创建 AgentWeb 对象
        indicatorBuilder = AgentWeb.with(this)
                .setAgentWebParent(mWebViewBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        indicatorBuilder.useDefaultIndicator(getResources().getColor(R.color.color_FB575C));
        // mWebChromeClient is where webView gets captured, so it must be attached here for the
        // share and JS paths to work.
        mAgentWeb = indicatorBuilder.useDefaultIndicator()
                //设置安全模式
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // Page scripts reach native code through the object registered under the name "android".
        if (mAgentWeb != null) {
            //获取基础的Js(AndroidInterface) 对象访问器
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android",
                    new AndroidInterface(mAgentWeb, this));
        }
        // Each layout pass calls onGlobalLayout, which shows or hides the bottom spacer.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // A view holds one click listener, so this replaces any listener set on the toolbar return
        // button before this call.
        mCustomToolbar.getReturnBtn().setOnClickListener(this);
    }

    /**
     * 初始化加载url
     * @param pageType pageType为0是注册协议 为1是服务条款 2是资讯的url 3是资源的url 4是资源视频的url
     */
    private void initWebUrl(int pageType) {
        // A pageType with no case leaves webUrl unchanged, which is the empty string on the first
        // call. For the three detail pages a custom id of 0 is passed as "" and any other id as
        // its decimal text (57 becomes "57"), with the flag false, unlike the true used when
        // building share links.
        switch (pageType) {
            case MyConstants.H5PageType.REGIST_AGREEMENT_PAGE_TYPE:
                //注册协议
                webUrl = HtmlUtils.getRegistAgrementUrl();
                break;
            case MyConstants.H5PageType.SERVICE_CLAUSE_PAGE_TYPE:
                //服务条款
                webUrl = HtmlUtils.getServiceClauseUrl();
                break;
            case MyConstants.H5PageType.INFORMATION_PAGE_TYPE:
                //资讯详情
                webUrl = HtmlUtils.getInformationUrl(dataId,
                        SharedPreferenceUtils.getInstance().getCustomId() == 0 ? "" : SharedPreferenceUtils.getInstance().getCustomId() + "", false);
                break;
            case MyConstants.H5PageType.RESOURCE_PAGE_TYPE:
                //资源详情
                webUrl = HtmlUtils.getResourceUrl(dataId,
                        SharedPreferenceUtils.getInstance().getCustomId() == 0 ? "" : SharedPreferenceUtils.getInstance().getCustomId() + "", false);
                break;
            case MyConstants.H5PageType.RESOURCE_VIDEO_PAGE_TYPE:
                //资源视频详情
                webUrl = HtmlUtils.getResourceVideoUrl(dataId,
                        SharedPreferenceUtils.getInstance().getCustomId() == 0 ? "" : SharedPreferenceUtils.getInstance().getCustomId() + "", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.returnBtn, R.id.mToolbarRightText})
    public void handleClickEvent(View view) {
        // Share acts only on information and resource pages; on a resource video page the right
        // text is never set and a tap on it does nothing.
        switch (view.getId()) {
            case R.id.returnBtn:
                finish();
                break;
            case R.id.mToolbarRightText:
                if (pageType == MyConstants.H5PageType.INFORMATION_PAGE_TYPE) {
                    informationShare();
                } else if (pageType == MyConstants.H5PageType.RESOURCE_PAGE_TYPE) {
                    resourceShare();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取资讯id和资源id
     */
    private void getLoadPageId() {
        // Reads the id from the URL the WebView shows now, so after in-page navigation dataId
        // follows the new page rather than the intent extra. For example, "...?informationId=12"
        // gives "12". Other page types leave dataId unchanged, and a missing parameter makes
        // getQueryParameter return null.
        String url = webView.getUrl();
        if (CommonUtil.isEmpty(url, false)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            if (pageType == MyConstants.H5PageType.INFORMATION_PAGE_TYPE) {
                dataId = uri.getQueryParameter("informationId");
            } else if (pageType == MyConstants.H5PageType.RESOURCE_PAGE_TYPE) {
                dataId = uri.getQueryParameter("resourceId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯分享
     */
    private void informationShare() {
        // Details are fetched once per item and cached by getInformationVoById, so later taps on
        // the same item reuse them without a request.
        if (currentInformation == null || !(currentInformation.getInformationId() + "").equals(dataId)) {
            // Reached on the first tap, or after navigation changed dataId. For example, a cached
            // id of 12 with dataId "15" fetches again.
            String url = webView.getUrl();
            if (CommonUtil.isEmpty(url, false)) {
                return;
            }
            try {
                Uri uri = Uri.parse(url);
                String informationId = uri.getQueryParameter("informationId");
                Map<String, Object> map = new HashMap<>();
                // A missing parameter is sent as an empty string, not null.
                map.put("informationId", CommonUtil.isEmpty(informationId, false) ? "" : informationId);
                //获取资讯分享的资讯信息
                mPresenter.getInformationVoById(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Same item as last time, so the dialog opens without a request.
            startShareInformation(currentInformation);
        }
    }

    /**
     * 资源分享
     */
    private void resourceShare() {
        // Same cache check as informationShare, made against the resource id.
        if (currentResource == null || !(currentResource.getResourceId() + "").equals(dataId)) {
            String url = webView.getUrl();
            if (CommonUtil.isEmpty(url, false)) {
                return;
            }
            try {
                Uri uri = Uri.parse(url);
                String resourceId = uri.getQueryParameter("resourceId");
                Map<String, Object> map = new HashMap<>();
                // The request key is "recourceId", which differs from the "resourceId" URL
                // parameter read above.
                map.put("recourceId", CommonUtil.isEmpty(resourceId, false) ? "" : resourceId);
                //获取资源分享的资讯信息
                mPresenter.getResourceId(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startShareResource(currentResource);
        }
    }

    /**
     * A field initializer, so the client already exists when initView hands it to AgentWeb.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress update captures the view again and reapplies no overscroll, plus a
            // long-press listener that consumes the event and so suppresses the WebView's default
            // long-press handling.
            webView = view;
            webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    //不做任何处理
                    return true;
                }
            });

            super.onProgressChanged(view,newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title arriving is the point where the id is read from the URL, which keeps
            // dataId in step with the page for the share cache checks.
            webView = view;
            getLoadPageId();
            if (pageType == MyConstants.H5PageType.INFORMATION_PAGE_TYPE || pageType == MyConstants.H5PageType.RESOURCE_PAGE_TYPE
                    || pageType == MyConstants.H5PageType.RESOURCE_VIDEO_PAGE_TYPE) {
                // Detail pages show an empty toolbar title instead of the page title.
                mCustomToolbar.setToolbarDefault("");
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            // Clears the web disk cache every time this screen is destroyed, so the next visit
            // fetches pages again.
            AgentWebConfig.clearDiskCache(this);
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Height hidden from the window. For example, on a 1920 px screen a 1000 px visible frame
        // gives 920, which is more than 640 (1920 / 3), so the spacer is shown; an 1800 px frame
        // gives 120, so it is hidden.
        int heightDiff = screenHeight - (rect.bottom - rect.top);
        boolean visible = heightDiff > screenHeight / 3;
        if (visible) {
            bottomEmptyView.setVisibility(View.VISIBLE);
        } else {
            bottomEmptyView.setVisibility(View.GONE);
        }
    }


    /**
     * 重新加载页面
     * @param url 加载的url地址
     */
    private void reloadPage(String url) {
        // Refreshes currUserId from stored user info before loading the given URL.
        currUserId = SharedPreferenceUtils.getInstance().getUserInfo().getUserId();
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * Runs on the WebView's thread: below JELLY_BEAN_MR2 through a javascript: URL, on newer
     * devices through evaluateJavascript. The function receives the current account id, the
     * userId the page URLs carry.
     */
    public void executeJsMethod(final String methodName) {
        webView.post(new Runnable()
        {
            @Override
            public void run() {
                int sdkVersion = Build.VERSION.SDK_INT;
                IUrlLoader urlLoader = mAgentWeb.getUrlLoader();
                // Builds a call such as name({"userId":57}); the custom id is inserted unquoted,
                // as a number.
                String script = methodName + "({\"userId\":" + SharedPreferenceUtils.getInstance().getCustomId() + "})";
                if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    urlLoader.loadUrl("javascript:" + script);
                } else {
                    // The result callback is null, so any value the function returns is discarded.
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * Share dialog outcomes are shown as toasts; the start of a share needs no handling.
     */
    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtils.shortToast(getResources().getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastUtils.shortToast(getResources().getString(R.string.share_fail));
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastUtils.shortToast(getResources().getString(R.string.cancel_share));
    }

    @Override
    public void getInformationVoById(InformationDetailBean.DataBean data) {
        currentInformation = data;
        Log.i("TAG", "=====================分享资讯==========" + data.toString());
        startShareInformation(data);
    }

    /**
     * 开始分享资讯
     */
    private void startShareInformation(InformationDetailBean.DataBean infoData) {
        // The description is the content with HTML tags removed and cut to its first 20
        // characters: a 35-character text becomes 20 characters, while a 12-character text stays
        // 12.
        String informationContent = HtmlUtil.delHTMLTag(infoData.getInformationContent());
        if (!CommonUtil.isEmpty(informationContent, false) && informationContent.length() >= 20) {
            informationContent = informationContent.substring(0, 20);
        }
        BottomShareDialog dialog = new BottomShareDialog();
        // The share link uses the flag true and the raw custom id, so an id of 0 becomes "0" here,
        // where initWebUrl would use "".
        String url = HtmlUtils.getInformationUrl(infoData.getInformationId() + "", SharedPreferenceUtils.getInstance().getCustomId() + "", true);
        dialog.showDialog(getSupportFragmentManager(), this, url, infoData.getInformationName(),
                informationContent, infoData.getFigureUrl());
    }

    @Override
    public void getResourceId(ResourceBean.DataBean data) {
        currentResource = data;
        startShareResource(data);
    }

    /**
     * 开始分享资源
     */
    private void startShareResource(ResourceBean.DataBean resource) {
        // A null result ends silently without a dialog.
        if (resource == null) return;
        BottomShareDialog dialog = new BottomShareDialog();
        String url = HtmlUtils.getResourceUrl(resource.getResourceId() + "", SharedPreferenceUtils.getInstance().getCustomId() + "", true);
        // The resource title is used both as the dialog title and as its description text.
        dialog.showDialog(getSupportFragmentManager(), this, url, resource.getResourceTitle(),
                resource.getResourceTitle(), resource.getResourceFigre());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event == null) return;
        // Both the refresh code and the name "REFRESH_WEB_PAGE" must match. getLoadPageId runs
        // first so the rebuilt URL uses the id of the page shown now, and initWebUrl reads the
        // custom id again, so the reload carries the current account.
        if (event.getCode() == BaseEvent.EventCodeContains.REFRESH_WEB_PAGE && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("REFRESH_WEB_PAGE")) {
            getLoadPageId();
            initWebUrl(pageType);
            mAgentWeb.getUrlLoader().loadUrl(webUrl);
        }
    }

}
