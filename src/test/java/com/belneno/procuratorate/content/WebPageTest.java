/*
 * Checks AllWebViewActivity as opened from article and resource rows: the URL it loads, the share
 * button, reloading after login, the JavaScript callback and sharing through the share sheet. Each
 * test starts from a fresh MainActivity built in setUp, with h5, read from the H5_ENVIRONMENT
 * meta-data, as the base of every expected URL. open walks tab, page and row, then pageLoaded
 * fires the callbacks a browser would send. webView and pageLoaded are also used by PdfTest.
 */
package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.common.utils.CommonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WebPageTest extends ContentAppTest {

    private String h5;
    private MainActivity main;

    @Before
    public void setUp() {
        h5 = CommonUtil.getApplicationMetaValue(RuntimeEnvironment.getApplication(), "H5_ENVIRONMENT");
        // lastShare is static and would carry a share over from an earlier test, so it is cleared
        // before each one.
        ShareAction.lastShare = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a row of a tab's page list (tab 1 information, 2 resources) and lets its web page load. */
    private AllWebViewActivity open(int tab, int page, int position) {
        click(main.findViewById(tab));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Both the information and resource tabs show four tabs once loaded.
        waitUntil("the tabs", () -> tabs.getTabCount() == 4);
        RecyclerView list = list(page((ViewPager) main.findViewById(R.id.commonTabViewPager), page).getView());
        waitUntil("the list", () -> rowCount(list) > 0);
        click(row(list, position));
        AllWebViewActivity web = next(main, AllWebViewActivity.class);
        pageLoaded(web);
        return web;
    }

    /** The browser engine reports the page loaded (no engine runs under Robolectric). */
    static void pageLoaded(AllWebViewActivity web) {
        WebView view = webView(web);
        // Progress 100 is what a browser reports when a page finishes.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "");
    }

    static WebView webView(AllWebViewActivity web) {
        View view = web.findViewById(R.id.all_web_view_box);
        // The WebView may sit inside containers; the loop follows each first child down until it
        // reaches it.
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    private static String loaded(AllWebViewActivity web) {
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    private static TextView shareButton(AllWebViewActivity web) {
        return web.findViewById(R.id.mToolbarRightText);
    }

    /** Taps share and waits for the share sheet. */
    private static DialogFragment share(AllWebViewActivity web) {
        click(shareButton(web));
        // The sheet is a DialogFragment added under the tag BottomShareDialog; the wait lets the
        // pending fragment transaction finish.
        waitUntil("the share sheet", () -> web.getSupportFragmentManager().findFragmentByTag("BottomShareDialog") != null);
        return (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("BottomShareDialog");
    }

    @Test
    public void anArticleOpensItsPageAndReloadsWithTheUserAfterLogin() {
        AllWebViewActivity web = open(R.id.layoutInformation, 0, 0);
        // A guest's URL carries an empty userId.
        assertEquals(h5 + "information.html?informationId=12&userId=", loaded(web));
        assertEquals("分享", shareButton(web).getText().toString());
        // the user signs in from the mine tab while the page stays open
        click(main.findViewById(R.id.layoutMine));
        click(main.findViewById(R.id.fragment_mine_look_history_btn));
        // Logging in from another tab reloads the still-open page with the user's id, here 1000.
        logIn(next(main, LoginActivity.class), "13800000009", null);
        assertEquals(h5 + "information.html?informationId=12&userId=1000", loaded(web));
        // the page asks the app to call it back with the user
        web.executeJsMethod("onUser");
        // Pending main-thread work runs before the last evaluated script is read.
        idleFor(100);
        assertEquals("onUser({\"userId\":1000})", shadowOf(webView(web)).getLastEvaluatedJavascript());
    }

    @Test
    public void resourcesAndVideosOpenTheirPages() {
        AllWebViewActivity web = open(R.id.layoutResource, 1, 0);
        assertEquals(h5 + "resource.html?resourceId=11&userId=", loaded(web));
        assertEquals("分享", shareButton(web).getText().toString());
        web = open(R.id.layoutResource, 2, 0);
        assertEquals(h5 + "video.html?resourceId=13&userId=", loaded(web));
        // Video pages show no share text, unlike articles and resources.
        assertEquals("", shareButton(web).getText().toString());
    }

    @Test
    public void anArticleSharesItsPageToTheChosenPlatform() {
        // Registering com.tencent.mm as installed lets the WEIXIN share go through; without it,
        // aResourceShareReportsMissingAppsFailureAndCancel gets the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        AllWebViewActivity web = open(R.id.layoutInformation, 0, 0);
        DialogFragment sheet = share(web);
        click(sheet.getDialog().findViewById(R.id.shareWeixin));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
        // Shared URLs carry userId=0 and share=true, whereas a guest's loaded URL has an empty
        // userId.
        assertEquals(h5 + "information.html?informationId=12&userId=0&share=true", ShareAction.lastShare.media.url);
        assertEquals("数字检察建设推进会召开", ShareAction.lastShare.media.title);
        assertEquals("推进大数据在法律监督中的应用。", ShareAction.lastShare.media.description);
        // Only the end of the thumbnail URL is fixed here.
        assertTrue(ShareAction.lastShare.media.thumb.url.endsWith("/files/news_red.png"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // a link in the page leads to another article, which is shared next
        webView(web).loadUrl(h5 + "information.html?informationId=1&userId=");
        pageLoaded(web);
        click(share(web).getDialog().findViewById(R.id.shareWeixin));
        assertEquals(h5 + "information.html?informationId=1&userId=0&share=true", ShareAction.lastShare.media.url);
        assertEquals("市检察院召开2025年检察工作会议", ShareAction.lastShare.media.title);
    }

    @Test
    public void aResourceShareReportsMissingAppsFailureAndCancel() {
        AllWebViewActivity web = open(R.id.layoutResource, 1, 0);
        DialogFragment sheet = share(web);
        click(sheet.getDialog().findViewById(R.id.shareQQ));
        // No QQ or Weixin package is installed here, so both taps only show a toast and lastShare
        // stays null.
        assertEquals("未安装QQ客户端,请先下载安装", ShadowToast.getTextOfLatestToast());
        click(sheet.getDialog().findViewById(R.id.shareWeixinCircle));
        assertEquals("未安装微信客户端,请先下载安装", ShadowToast.getTextOfLatestToast());
        assertNull(ShareAction.lastShare);
        // QZONE goes ahead without an installed app, and its result here is the failure toast.
        click(sheet.getDialog().findViewById(R.id.shareQQZONE));
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.lastShare.platform);
        assertEquals(h5 + "resource.html?resourceId=11&userId=0&share=true", ShareAction.lastShare.media.url);
        // For a resource, the description carries the resource's title.
        assertEquals("检察服务指南（PDF）", ShareAction.lastShare.media.description);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // the platform app reports that the user cancelled
        ShareAction.lastShare.listener.onCancel(SHARE_MEDIA.QZONE);
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        // a second share reuses the fetched resource; its cancel button shares nothing
        ShareAction.lastShare = null;
        sheet = share(web);
        click(sheet.getDialog().findViewById(R.id.shareCancel));
        assertNull(ShareAction.lastShare);
        // isAdded false means the sheet was dismissed by cancel.
        assertFalse(sheet.isAdded());
    }

    /**
     * A PackageInfo with only its name set is enough to register the package as installed.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
