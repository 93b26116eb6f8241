/*
 * Generic text-only list that puts each SimpleListItemBean's name into the seedlingNameText view
 * of the simple text layout; any icon in the bean is ignored.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.common.SimpleListItemBean;

import java.util.List;

/**
 * @ClassName: SimpleTextItemAdapter
 * @Description: 通用 listitem，只有文本
 */
public class SimpleTextItemAdapter extends BaseQuickAdapter<SimpleListItemBean, BaseViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    public SimpleTextItemAdapter(Context context, @Nullable List<SimpleListItemBean> data) {
        super(R.layout.simple_text_list_item_layout, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
        helper.setText(R.id.seedlingNameText, item.getName());
    }
}
