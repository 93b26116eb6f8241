/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseMultiItemQuickAdapter
 * (com.chad.library.adapter.base), which no registry serves in this API: picks the item layout by
 * the item's getItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /** 未登记的类型没有布局（0），inflate 时抛出 Resources.NotFoundException。 */
    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
