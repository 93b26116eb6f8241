package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.common.PdfViewActivity;
import com.belneno.procuratorate.utils.AndroidInterface;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfTest extends ContentAppTest {

    private AllWebViewActivity web;
    private String pdfUrl;
    private String title;

    /** Opens the PDF resource's page from the resource tab; its button carries the PDF's URL and title. */
    @Before
    public void openThePdfResourcePage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layoutResource));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        waitUntil("the resource types", () -> tabs.getTabCount() == 4);
        RecyclerView documents = list(page((ViewPager) main.findViewById(R.id.commonTabViewPager), 1).getView());
        waitUntil("the documents", () -> rowCount(documents) > 0);
        click(row(documents, 0));
        web = next(main, AllWebViewActivity.class);
        String pageUrl = shadowOf(WebPageTest.webView(web)).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher button = Pattern.compile("android\\.openPdf\\(&#39;(.+?)&#39;, &#39;(.+?)&#39;\\)").matcher(html);
        assertTrue(html, button.find());
        pdfUrl = button.group(1);
        title = button.group(2);
    }

    /** The page's button calls the bridge the activity registered as "android"; the viewer opens. */
    private ActivityController<PdfViewActivity> tapOpenPdf() {
        ((AndroidInterface) shadowOf(WebPageTest.webView(web)).getJavascriptInterface("android")).openPdf(pdfUrl, title);
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
    }

    @Test
    public void aPdfResourceDownloadsIntoTheCacheAndGoesToTheViewer() {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "guide.pdf");
        cached.delete();
        ActivityController<PdfViewActivity> viewer = tapOpenPdf();
        assertEquals("检察服务指南（PDF）", ((TextView) viewer.get().findViewById(R.id.mToolbarTitle)).getText().toString());
        // the viewer is handed the file once it is downloaded; the native renderer can't run here
        waitUntil("the viewer's answer", () -> "文件预览失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cached.length() > 1000);
        viewer.pause().stop().destroy();
        // a second open reads the cached file
        cached.setLastModified(1_000_000_000L);
        ShadowToast.reset();
        viewer = tapOpenPdf();
        waitUntil("the viewer's answer", () -> "文件预览失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1_000_000_000L, cached.lastModified());
        viewer.pause().stop().destroy();
    }

    @Test
    public void withoutNetworkTheViewerSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapOpenPdf().pause().stop().destroy();
        assertEquals("网络已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
