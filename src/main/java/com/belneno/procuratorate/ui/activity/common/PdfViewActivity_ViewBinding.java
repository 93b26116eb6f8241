/*
 * Binds each view field of PdfViewActivity to the view with its id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root. Each lookup fails if the id is missing or the view has another type, naming the
 * field.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.belneno.procuratorate.R;

public class PdfViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it.
   */
  private PdfViewActivity target;

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.pageOfPdf = Utils.findRequiredViewAsType(source, R.id.pdf_view_page_text, "field 'pageOfPdf'", TextView.class);
    target.noDataHitLayout = Utils.findRequiredViewAsType(source, R.id.current_do_data_hint_layout, "field 'noDataHitLayout'", FrameLayout.class);
    target.pdfPageLayout = Utils.findRequiredViewAsType(source, R.id.pdf_view_page_frame_layout, "field 'pdfPageLayout'", FrameLayout.class);
    target.catalogueRecycerView = Utils.findRequiredViewAsType(source, R.id.pdf_view_catalogue_recycer_view, "field 'catalogueRecycerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewActivity target = this.target;
    // The target is nulled before the fields, so a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.pageOfPdf = null;
    target.noDataHitLayout = null;
    target.pdfPageLayout = null;
    target.catalogueRecycerView = null;
    target.drawerLayout = null;
  }
}
