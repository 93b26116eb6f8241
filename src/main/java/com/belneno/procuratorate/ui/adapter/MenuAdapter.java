/*
 * Fills the home menu grid: each item's icon loads through Glide, its name is set, and a hot badge
 * is shown or hidden from isShowHot().
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.MenuItemBean;

import java.util.List;

/**
 * @ClassName: MenuAdapter
 * @Description: 首页menu适配器
 */
public class MenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {

    private Context context;

    public MenuAdapter(Context context, List<MenuItemBean> data) {
        super(R.layout.menu_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuItemBean menuItemBean) {
        Glide.with(context).load(menuItemBean.getIcon()).into((ImageView) baseViewHolder.getView(R.id.menu_item_img));
        baseViewHolder.setText(R.id.menu_item_name, menuItemBean.getName());
        FrameLayout hotView = baseViewHolder.getView(R.id.menu_item_hot_view);
        // Both branches set visibility, so a recycled cell never keeps another item's badge; GONE
        // also removes the badge from layout.
        hotView.setVisibility(menuItemBean.isShowHot() ? View.VISIBLE : View.GONE);
    }
}
