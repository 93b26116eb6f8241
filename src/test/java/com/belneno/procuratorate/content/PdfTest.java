/*
 * Follows a PDF resource from the resource tab's document list through its web page to
 * PdfViewActivity, checking download, caching, the page counter and contents navigation. The
 * @Before step opens the first document row, downloads the HTML the web view was pointed at and
 * takes the PDF URL and title from its android.openPdf call. tapOpenPdf calls the registered
 * JavaScript bridge with those two values and starts the viewer from the intent it fires. Each
 * test first puts guide.pdf in the external cache into a known state, and PDFBox then reads that
 * file to confirm three pages.
 */
package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.common.PdfViewActivity;
import com.belneno.procuratorate.utils.AndroidInterface;
import com.google.android.material.tabs.TabLayout;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfTest extends ContentAppTest {

    private AllWebViewActivity web;
    /**
     * pdfUrl and title come from the page's button, so the tests follow whatever the served page
     * names instead of fixed values.
     */
    private String pdfUrl;
    private String title;

    /** Opens the PDF resource's page from the resource tab; its button carries the PDF's URL and title. */
    @Before
    public void openThePdfResourcePage() throws Exception {
        // The cached file sits under getExternalCacheDir, so external storage is reported as
        // mounted before the app starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layoutResource));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        waitUntil("the resource types", () -> tabs.getTabCount() == 4);
        // Page 1 is the documents type (文件资料).
        RecyclerView documents = list(page((ViewPager) main.findViewById(R.id.commonTabViewPager), 1).getView());
        waitUntil("the documents", () -> rowCount(documents) > 0);
        click(row(documents, 0));
        web = next(main, AllWebViewActivity.class);
        // No engine renders the page under Robolectric, so the last loaded URL is fetched directly
        // over the network to read its HTML.
        String pageUrl = shadowOf(WebPageTest.webView(web)).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The arguments sit inside HTML-escaped single quotes (&#39;) and the lazy groups stop at
        // the first closing one, so group 1 is the URL and group 2 the title.
        Matcher button = Pattern.compile("android\\.openPdf\\(&#39;(.+?)&#39;, &#39;(.+?)&#39;\\)").matcher(html);
        // On no match the failure message is the whole page, showing how the button now looks.
        assertTrue(html, button.find());
        pdfUrl = button.group(1);
        title = button.group(2);
    }

    /** The page's button calls the bridge the activity registered as "android"; the viewer opens. */
    private ActivityController<PdfViewActivity> tapOpenPdf() {
        ((AndroidInterface) shadowOf(WebPageTest.webView(web)).getJavascriptInterface("android")).openPdf(pdfUrl, title);
        // The bridge starts the viewer from the web activity, so its intent is read from web, not
        // from the main screen.
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the exact intent the bridge fired, then run up to resumed.
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
    }

    /**
     * The counter reads current / total, for example 1 / 3 on the first of three pages.
     */
    private static String counter(PdfViewActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.pdf_view_page_text)).getText().toString();
    }

    @Test
    public void aPdfResourceDownloadsAndShowsItsPagesAndContents() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "guide.pdf");
        // Deleting the cached copy forces a download, and loading the same path afterwards proves
        // the download landed there.
        cached.delete();
        ActivityController<PdfViewActivity> controller = tapOpenPdf();
        PdfViewActivity viewer = controller.get();
        assertEquals("检察服务指南（PDF）", ((TextView) viewer.findViewById(R.id.mToolbarTitle)).getText().toString());
        // The counter reaching 1 / 3 marks download and rendering as done, so the file check comes
        // only after it.
        waitUntil("the first page", () -> "1 / 3".equals(counter(viewer)));
        try (PDDocument file = Loader.loadPDF(cached)) {
            assertEquals(3, file.getNumberOfPages());
        }
        // current_do_data_hint_layout stays GONE once the document is shown.
        assertEquals(View.GONE, viewer.findViewById(R.id.current_do_data_hint_layout).getVisibility());
        // the contents drawer lists the outline, each chapter followed by its sections
        RecyclerView contents = viewer.findViewById(R.id.pdf_view_catalogue_recycer_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < contents.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(contents, i).findViewById(R.id.seedlingNameText)).getText().toString());
        }
        assertEquals(Arrays.asList("Chapter 1  Filing a complaint", "Chapter 2  Legal aid", "2.1  Contacting legal aid"),
                titles);
        // Row 2 is section 2.1, whose target is page 3.
        click(row(contents, 2));
        waitUntil("the section's page", () -> "3 / 3".equals(counter(viewer)));
        // Going back to row 1, chapter 2, moves the counter down to page 2, so jumps work in both
        // directions.
        click(row(contents, 1));
        waitUntil("the chapter's page", () -> "2 / 3".equals(counter(viewer)));
        // Ending the lifecycle lets the viewer run its teardown before the next test starts.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCachedFileThatIsNoPdfIsDownloadedAgain() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "guide.pdf");
        cached.getParentFile().mkdirs();
        // A cached file holding HTML instead of a PDF must not be shown; the viewer is expected to
        // fetch the document again and overwrite it, ending with three pages.
        Files.write(cached.toPath(), "<html>not found</html>".getBytes(StandardCharsets.UTF_8));
        ActivityController<PdfViewActivity> viewer = tapOpenPdf();
        waitUntil("the downloaded document", () -> "1 / 3".equals(counter(viewer.get())));
        try (PDDocument file = Loader.loadPDF(cached)) {
            assertEquals(3, file.getNumberOfPages());
        }
        viewer.pause().stop().destroy();
    }

    @Test
    public void aCachedPdfOpensOffline() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "guide.pdf");
        cached.getParentFile().mkdirs();
        // The real document is copied into the cache from the URL the button names.
        try (InputStream in = new URL(pdfUrl).openStream()) {
            Files.copy(in, cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // A null active network makes the device look offline, so the viewer can only open the
        // cached copy.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityController<PdfViewActivity> viewer = tapOpenPdf();
        waitUntil("the first page", () -> "1 / 3".equals(counter(viewer.get())));
        viewer.pause().stop().destroy();
    }
}
