/*
 * Generic list showing an icon and a name per SimpleListItemBean. The icon is a drawable resource
 * id set straight on the ImageView, so nothing is loaded from the network here and a URL cannot be
 * used as the icon.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.common.SimpleListItemBean;

import java.util.List;

/**
 * @ClassName: SimpleItemAdapter
 * @Description: 通用 listitem，带Icon的item
 */
public class SimpleItemAdapter extends BaseQuickAdapter<SimpleListItemBean, BaseViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    public SimpleItemAdapter(Context context, @Nullable List<SimpleListItemBean> data) {
        super(R.layout.simple_item_layout, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
        ImageView itemImg = helper.getView(R.id.itemImg);
        itemImg.setImageResource(item.getIcon());
        helper.setText(R.id.itemName,item.getName());
    }
}
