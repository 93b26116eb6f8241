/*
 * Lists PDF outline bookmarks from pdfium by title, one row each, in the simple text layout also
 * used by SimpleTextItemAdapter. Only entries in the given list appear; child bookmarks show only
 * if the caller puts them into it.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shockwave.pdfium.PdfDocument;
import com.belneno.procuratorate.R;

import java.util.List;

/**
 * @ClassName: PdfMarketAdapter
 * @Description: PDF目录适配器
 */
public class PdfMarketAdapter extends BaseQuickAdapter<PdfDocument.Bookmark, BaseViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    public PdfMarketAdapter(Context context, @Nullable List<PdfDocument.Bookmark> data) {
        super(R.layout.simple_text_list_item_layout, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PdfDocument.Bookmark item) {
        helper.setText(R.id.seedlingNameText, item.getTitle());
    }
}
