/*
 * Shows a PDF named by the "pdfUrl" extra, reading it from the external cache directory when a
 * file with the same name is already there and downloading it there first otherwise. The steps are
 * chained through EventBus. showPdfFromIntent posts either a download or a preview event.
 * handleDownloadEvent downloads on a background thread and posts the preview event on success, and
 * preViewPdfFile loads tempFile into the PDFView on the main thread. Both subscribers receive
 * every BaseEvent and pick theirs by name. A file that cannot be opened is deleted and downloaded
 * once more, and after loading, its bookmarks fill a drawer list whose items jump to their page.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.NetworkUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.tencent.common.bean.LookPdfBean;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.view.LoadingDialog;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.ui.adapter.PdfMarketAdapter;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.wq_utils.DownloadUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * pdf浏览界面
 * */
public class PdfViewActivity extends BaseMvpActivity {

    /**
     * These view fields are filled when initView calls ButterKnife.bind and are null before that.
     */
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.pdf_view_page_text)
    TextView pageOfPdf;
    @BindView(R.id.current_do_data_hint_layout)
    FrameLayout noDataHitLayout;
    @BindView(R.id.pdf_view_page_frame_layout)
    FrameLayout pdfPageLayout;
    @BindView(R.id.pdf_view_catalogue_recycer_view)
    RecyclerView catalogueRecycerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private LoadingDialog loadingDialog;
    /**
     * isDownloading and currentProgress are written by the download callbacks in downloadPdfByUrl.
     */
    private boolean isDownloading;        //是否正在下载
    private int currentProgress;  // 当前下载进度
    /**
     * Holds the failure message last shown by onDownloadFailed.
     */
    private String downLoadHit;

    /**
     * External cache directory path set by init; it stays null when external storage is not
     * mounted. Cache lookups and downloads both use it as their directory.
     */
    private String cachePath;
    private Intent intent;
    private DefaultScrollHandle defaultScrollHandle;

    private String pdfUrl;

    /**
     * The preview event always loads this field, so it must be set from the cache hit or the
     * finished download before that event is posted.
     */
    private File tempFile;                            //临时存储下载好的pdf文件,以防重复下载
    /**
     * One-shot retry guard: it starts true and is cleared on the first re-download after a load
     * failure, so a second failure ends with a toast instead of another download.
     */
    private boolean isContinueDownloadAtThrowExcep = true;

    private PdfMarketAdapter pdfMarketAdapter;
    /**
     * Flat list of root and first-level bookmarks shared with pdfMarketAdapter; it is reassigned
     * after each successful load.
     */
    private List<PdfDocument.Bookmark> catalogues = new ArrayList<>();


    @Override
    public void initData() {

    }

    @Override
    protected void requestScreenDirection(int direction) {
        super.requestScreenDirection(direction);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.pdf_view_act_layout);
    }

    @Override
    public void initView() {
        // Binding and registering must come before showPdfFromIntent, which posts events to this
        // activity and leads to the bound views being used.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        closeSwipeBackLayout();

        intent = getIntent();
        if (intent != null) {
            // The toolbar title comes from the "activityTitle" extra.
            String activityIntentTitle = intent.getStringExtra("activityTitle");
            mCustomToolbar.setToolbarDefault(activityIntentTitle);
        } else {
            mCustomToolbar.setToolbarDefault("");
        }

        defaultScrollHandle = new DefaultScrollHandle(this, true);

        // init must run first because it sets cachePath, which the cache lookup in
        // showPdfFromIntent reads.
        init();
        showPdfFromIntent();
        initCatalogueRecycerView();
    }

    //初始化目录列表数据
    private void initCatalogueRecycerView() {
        pdfMarketAdapter = new PdfMarketAdapter(this, catalogues);
        pdfMarketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes catalogues directly, the same list handed to the adapter in
                // loadComplete.
                if (catalogues == null || catalogues.size() <= 0) {
                    return;
                }
                PdfDocument.Bookmark currentItem = catalogues.get(position);
                if (currentItem == null) {
                    return;
                }
                // Bookmark page indices are longs; a value above int range is ignored rather than
                // truncated by the cast.
                long targetPage = currentItem.getPageIdx();
                if (targetPage > Integer.MAX_VALUE) {

                    return;
                }
                pdfView.jumpTo((int) targetPage);
                drawerLayout.closeDrawers();

            }
        });
        catalogueRecycerView.setLayoutManager(new LinearLayoutManager(this));
        catalogueRecycerView.setAdapter(pdfMarketAdapter);
    }

    private void showPdfFromIntent() {
        // Posts exactly one event when it gets that far: a download event when no cached file
        // exists, or a preview event when one does. An empty URL, or no cached copy with no
        // network, ends with a toast instead.
        if (intent != null) {
            pdfUrl = intent.getStringExtra("pdfUrl");
            if (CommonUtil.isEmpty(pdfUrl, true)) {
                ToastUtils.shortToast(getResources().getString(R.string.preview_pdf_file_fail_hit_text));
                return;
            }
            //存在则本放。否则下载
            File cacheFile = getPdfFileFromCache(cachePath, pdfUrl);
            if ((cacheFile == null || !cacheFile.exists()) && !NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.shortToast(getResources().getString(R.string.net_break_off_hit_text));
                return;
            }
            if (cacheFile == null || !cacheFile.exists()) {
                // The URL travels as the event content; handleDownloadEvent drops events whose
                // content is empty.
                EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.PDF_DOWNLOAD, "DOWNLOAD_PDF_FILE", pdfUrl, ""));
            } else {
                // tempFile is set before posting because preViewPdfFile reads it when it handles
                // the event.
                tempFile = cacheFile;
                EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.PDF_PREVIEW, "PREVIEW_PDF_FILE", "", ""));
            }
        }

    }

    //检测指定路径内是否有之前缓存的pdf文件，有的话获取
    private File getPdfFileFromCache(String cacheAdress, String pdfUrl) {
        // Matches by exact file name: the name derived from the URL must equal a cached file's
        // name ending in "pdf" or "PDF". Returns null when the directory path, URL or derived name
        // is empty, or the directory does not exist.
        String pdfName = getPdfNameFromLink(pdfUrl);
        if (CommonUtil.isEmpty(cacheAdress, true) ||
                CommonUtil.isEmpty(pdfUrl, true) || CommonUtil.isEmpty(pdfName, true)) {
            return null;
        }
        File file = new File(cacheAdress);
        if (!file.exists()) {
            return null;
        }
        File[] cacheFiles = file.listFiles(); //获取缓存路径下的所有文件，检查是否有指定PDF文件
        for (File cache : cacheFiles) {
            if (cache != null || cache.exists()) {
                String cacheTempFileName = cache.getName();
                if (!CommonUtil.isEmpty(cacheTempFileName, false)) {
                    // The suffix test has no dot, so "report.pdf" passes, and so does any name
                    // ending in those three letters.
                    if (cacheTempFileName.endsWith("pdf") || cacheTempFileName.endsWith("PDF")) {
                        if (pdfName.equals(cacheTempFileName)) {
                            return cache;
                        }
                    }
                }
            }
        }
        return null;
    }

    //根据下载文件地址，获取PDF文件命名
    private String getPdfNameFromLink(String pdfUrl) {
        // Takes the text after the last '/' of the URL-decoded link, so a link ending in
        // "/files/a%20b.pdf" gives "a b.pdf". A link without '/' gives "", and so does one ending
        // in '/'.
        if (CommonUtil.isEmpty(pdfUrl, false) || !pdfUrl.contains("/")) {
            return "";
        }
        try {
            String downLoadLink = URLDecoder.decode(pdfUrl, "utf-8");
            return downLoadLink.substring(downLoadLink.lastIndexOf("/") + 1, downLoadLink.length());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    //关闭下载loading弹窗
    @Override
    public void closeLoadingDialog() {
        // The dialog is only created by downloadPdfByUrl, so on a cache hit this field is null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs off the main thread so the download call does not block the UI. Every BaseEvent arrives
     * here; only "DOWNLOAD_PDF_FILE" with non-empty content (the URL) is acted on, so preview
     * events, posted with empty content, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleDownloadEvent(BaseEvent baseEvent) {
        if (baseEvent == null || CommonUtil.isEmpty(baseEvent.getName(), false) ||
                CommonUtil.isEmpty(baseEvent.getConent(), false)) {
            return;
        }
        if ("DOWNLOAD_PDF_FILE".equals(baseEvent.getName())) {
            try {
                // Exceptions are printed and dropped here instead of escaping to EventBus.
                downloadPdfByUrl(baseEvent.getConent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadPdfByUrl(String pdfUrl) {
        if (CommonUtil.isEmpty(pdfUrl, false)) {
            ToastUtils.shortToast(getResources().getString(R.string.preview_pdf_file_fail_hit_text));
            return;
        }
        // Each call replaces the field, so closeLoadingDialog dismisses the latest dialog.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager());
        String pdfCacheName = getPdfNameFromLink(pdfUrl);
        if (CommonUtil.isEmpty(pdfCacheName, false)) {
            // A random name is never derived from a link, so getPdfFileFromCache will not match
            // this file on a later visit.
            pdfCacheName = createNameOfCachePdf();      //如果文件名为空，则获取一个随机的文件名
        }
        // Writing under cachePath with the link-derived name is what lets getPdfFileFromCache find
        // the file next time.
        DownloadUtil.get().download(pdfUrl, cachePath, pdfCacheName, new DownloadUtil.OnDownloadListenerAdapter() {
            @Override
            public void onDownloadSuccess(File file) {
                isDownloading = false;
                if (file == null) {
                    closeLoadingDialog();
                    ToastUtils.shortToast(getResources().getString(R.string.preview_pdf_file_fail_hit_text));
                    return;
                }
                tempFile = file;
                // The preview subscriber runs on the main thread, whichever thread delivers this
                // callback.
                EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.PDF_PREVIEW, "PREVIEW_PDF_FILE", "", ""));
            }

            @Override
            public void onDownloading(int progress) {
                isDownloading = true;
                currentProgress = progress;
            }

            @Override
            public void onDownloadFailed() {
                closeLoadingDialog();
                downLoadHit = getResources().getString(R.string.preview_pdf_file_fail_hit_text);
                ToastUtils.shortToast(downLoadHit);
                isDownloading = false;
            }

            @Override
            public void onDownloading(long downloaded, long total) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preViewPdfFile(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        if (!CommonUtil.isEmpty(baseEvent.getName(), false)) {
            if ("PREVIEW_PDF_FILE".equals(baseEvent.getName())) {
                try {
                    loadPdfFromFile(tempFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null or missing tempFile never gets here, because loadPdfFromFile only
                    // shows a toast for it without throwing.
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                        if (CommonUtil.isEmpty(pdfUrl, false)) {
                            Toast.makeText(PdfViewActivity.this, getResources().getString(R.string.preview_pdf_file_fail_hit_text), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!isContinueDownloadAtThrowExcep) {
                            return;
                        }
                        // Cleared before posting so a failure of the re-downloaded file finds the
                        // retry already used.
                        isContinueDownloadAtThrowExcep = false;
                        EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.PDF_DOWNLOAD, "DOWNLOAD_PDF_FILE", pdfUrl, ""));
                    }
                }
                return;
            }
        }
    }

    private void loadPdfFromFile(File file) {
        // On failure it closes the dialog and rethrows, so preViewPdfFile can delete the file and
        // retry; a null or missing file only shows a toast.
        if (file != null && file.exists()) {
            try {
                configPdfView(pdfView.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
                closeLoadingDialog();
                throw e;
            }
        } else {
            Toast.makeText(PdfViewActivity.this, getResources().getString(R.string.preview_pdf_file_fail_hit_text), Toast.LENGTH_LONG).show();
        }

    }

    private void loadPdfFromAsset(String pdfName) {
        // Same configuration as for files, but errors here end with a toast rather than being
        // rethrown.
        try {
            configPdfView(pdfView.fromAsset(pdfName));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(PdfViewActivity.this, getResources().getString(R.string.preview_pdf_file_fail_hit_text), Toast.LENGTH_LONG).show();

        }
    }

    private void configPdfView(PDFView.Configurator configurator) {
        // Opens at page 0 with vertical scrolling, no password, no scroll handle and no gap
        // between pages. load() starts opening the document, and the listeners report how that
        // ends.
        configurator
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)

                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Closes the dialog whether the file came from the cache or a download.
                        // The adapter must be handed the new list because catalogues is
                        // reassigned, not refilled.
                        closeLoadingDialog();
                        showOrHideNoDataHit(false, "");
                        catalogues = getBookmarkOfPdf(pdfView);
                        pdfMarketAdapter.setNewData(catalogues);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Errors reported after load() returned arrive here rather than in
                        // preViewPdfFile's catch. The file is downloaded again only if tempFile is
                        // deleted and the one retry is still unused; otherwise a toast is shown.
                        t.printStackTrace();
                        closeLoadingDialog();
                        //无法打开的缓存文件删除后重新下载一次
                        if (tempFile != null && tempFile.delete() && isContinueDownloadAtThrowExcep) {
                            isContinueDownloadAtThrowExcep = false;
                            EventBus.getDefault().post(new BaseEvent<>(BaseEvent.EventCodeContains.PDF_DOWNLOAD, "DOWNLOAD_PDF_FILE", pdfUrl, ""));
                            return;
                        }
                        Toast.makeText(PdfViewActivity.this, getResources().getString(R.string.preview_pdf_file_fail_hit_text), Toast.LENGTH_LONG).show();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page is zero-based, so the first of 12 pages shows "1 / 12".
                        pageOfPdf.setText((page + 1) + " / " + pageCount);
                    }
                })
                .load();
    }

    //获取pdf目录
    private List<PdfDocument.Bookmark> getBookmarkOfPdf(PDFView pdfView) {
        // Flattens two levels in document order, each root followed by its direct children; deeper
        // levels are left out. Roots A (children A1, A2) and B give [A, A1, A2, B]. Null entries
        // are skipped.
        List<PdfDocument.Bookmark> catalogues = new ArrayList<>();
        List<PdfDocument.Bookmark> bookmarks = pdfView.getTableOfContents();   //获取所有的根目录
        for (int i = 0; i < bookmarks.size(); i++) {
            PdfDocument.Bookmark rootBookmark = bookmarks.get(i);
            if (rootBookmark == null) {
                continue;
            }
            catalogues.add(rootBookmark);
            Log.i("TAG", rootBookmark.getTitle());
            List<PdfDocument.Bookmark> childrenBookmarks = rootBookmark.getChildren();    //获取指定根目录下的所有子目录
            for (int j = 0; j < childrenBookmarks.size(); j++) {
                PdfDocument.Bookmark childrenBookmark = childrenBookmarks.get(j);
                if (childrenBookmark == null) {
                    continue;
                }
                catalogues.add(childrenBookmark);
                Log.i("TAG", childrenBookmark.getTitle() + "----" + childrenBookmark.getPageIdx());
            }
        }
        return catalogues;
    }

    /**
     * Keeps the last viewed page per URL as one JSON list in shared preferences. When the stored
     * list has entries, every entry with an equal URL gets the new page; a new entry is appended
     * only when the list is null or empty. An empty pdfUrl stores nothing.
     */
    private void saveLookingPdfPage(String pdfUrl, int pageNum) {
        //保存浏览到第几页
        List<LookPdfBean> datas = SharedPreferenceUtils.getInstance().getLookingPdfData();
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        //集合中存在数据，循环判断url是否之前保存过。有的话直接覆盖数据
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                LookPdfBean data = datas.get(i);
                if (data == null) {
                    continue;
                }
                if (TextUtils.isEmpty(data.getPdfUrl())) {
                    continue;
                }
                if (pdfUrl.equals(data.getPdfUrl())) {
                    data.setLookingPage(pageNum);
                }
            }
        } else {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            LookPdfBean data = new LookPdfBean();
            data.setPdfUrl(pdfUrl);
            data.setLookingPage(pageNum);
            datas.add(data);
        }
        // The whole list is written back, replacing the stored value.
        String pdfLookingData = JSON.toJSONString(datas);
        SharedPreferenceUtils.getInstance().saveLookingPdfData(pdfLookingData);
    }

    //获取之前浏览到的页码
    private int getLookingPdfPage(String pdfUrl) {
        // Falls back to page 0, the page configPdfView opens at, when no entry exists for the URL.
        LookPdfBean lookPdfBean = getLookPdfData(pdfUrl);
        if (lookPdfBean == null) {
            return 0;
        }
        return lookPdfBean.getLookingPage();
    }

    private LookPdfBean getLookPdfData(String pdfUrl) {
        // Returns the first entry whose URL equals pdfUrl, skipping null entries and entries
        // without a URL; null when nothing is stored or nothing matches.
        List<LookPdfBean> datas = SharedPreferenceUtils.getInstance().getLookingPdfData();
        if (TextUtils.isEmpty(pdfUrl) || datas == null || datas.size() <= 0) {
            return null;                   //没有数据直接展示，不做处理
        }
        for (int i = 0; i < datas.size(); i++) {
            LookPdfBean data = datas.get(i);
            if (data == null) {
                continue;
            }
            if (TextUtils.isEmpty(data.getPdfUrl())) {
                continue;
            }
            if (pdfUrl.equals(data.getPdfUrl())) {
                return data;
            }
        }
        return null;
    }


    //展示或隐藏无数据或加载错误界面提示
    private void showOrHideNoDataHit(boolean flag, String customHitStr) {
        if (noDataHitLayout == null) {
            return;
        }
        // customHitStr plays no part here; only the layout's visibility changes, with GONE
        // removing it from layout.
        if (flag) {
            noDataHitLayout.setVisibility(View.VISIBLE);
        } else {
            noDataHitLayout.setVisibility(View.GONE);
        }
    }

    //进行浮现/隐藏当前页动画
    private void changeCurrentPageShowState(FrameLayout frameLayout, boolean isShow) {
        if (frameLayout == null) {
            return;
        }
        // Fades in from alpha 0 to 1, or out from 1 to 0, over one second.
        if (isShow) {
            showOrHideAnimation(frameLayout, 0, 1);
        } else {
            showOrHideAnimation(frameLayout, 1, 0);
        }
    }

    private void showOrHideAnimation(final View view, int from, final int to) {
        // The end listener sets the target alpha directly, so the view ends at that value once the
        // animation finishes.
        view.animate().alpha(from).alpha(to).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(to);
            }
        }).start();

    }

    /*
     *生成UUID,替换特殊值如“-“这种字符
     */
    private String createNameOfCachePdf() {
        // A 36-character UUID keeps its length, with its four '-' turned into '_'; no extension is
        // added.
        String uuid = UUID.randomUUID().toString();
        if (!CommonUtil.isEmpty(uuid, false)) {
            if (uuid.contains("-")) {
                uuid = uuid.replace("-", "_");
            }
        }
        return uuid;
    }

    private void init() {
        // When external storage is not mounted, cachePath stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cachePath = this.getExternalCacheDir().getPath();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen creates no presenter.
        return null;
    }
}
