/*
 * Uses BaseQuickAdapter to show each TagListBean's name next to a delete button whose taps are
 * passed to the adapter's child-click listener.
 */
package com.belneno.procuratorate.ui.adapter.tag;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.common.TagListBean;

import java.util.List;

/**
 * 列表标签 点击删除
 */
public class CommonTagDeleListAdapter extends BaseQuickAdapter<TagListBean, BaseViewHolder> {
    private Context context;

    public CommonTagDeleListAdapter(Context girlPostMainActivity, @Nullable List<TagListBean> data) {
        super(R.layout.common_tag_dele_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListBean item) {
        // Registering the button id makes its taps reach the adapter's OnItemChildClickListener,
        // where the handler removes the tag.
        helper.addOnClickListener(R.id.commonTagDetelBtn);
        helper.setText(R.id.commonTagTextView, item.getTagName());
    }

}
