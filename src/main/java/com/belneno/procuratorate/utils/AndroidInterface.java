package com.belneno.procuratorate.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.belneno.procuratorate.ui.activity.common.PdfViewActivity;

/**
 * The JavaScript bridge of the web pages, registered as "android": a page calls
 * window.android.openPdf(pdfUrl, title) to show a PDF in the app's own viewer.
 */
public class AndroidInterface {

    private Activity activity;

    /**
     * agent is the browser the bridge is added to; the bridge itself needs only the activity
     * that starts the viewer.
     */
    public AndroidInterface(AgentWeb agent, Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the PDF viewer on the given file; title becomes the viewer's title. Called from the
     * WebView's JavaScript thread.
     */
    @JavascriptInterface
    public void openPdf(String pdfUrl, String title) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("activityTitle", title);
        activity.startActivity(intent);
    }
}
