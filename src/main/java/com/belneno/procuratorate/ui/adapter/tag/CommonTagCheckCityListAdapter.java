/*
 * Uses BaseQuickAdapter to bind each CityEntity to a pill-shaped label showing the city name. A
 * selected city gets a green border and green text, and any other city gets a grey border and grey
 * text.
 */
package com.belneno.procuratorate.ui.adapter.tag;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.bean.CityEntity;
import com.belneno.procuratorate.R;

import java.util.List;

/**
 * 城市标签显示
 */
public class CommonTagCheckCityListAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    private Context context;

    /**
     * The Context argument is not stored; convert draws its resources from the base class's
     * mContext.
     */
    public CommonTagCheckCityListAdapter(Context girlPostMainActivity, @Nullable List<CityEntity> data) {
        super(R.layout.common_tag_check_city_pop_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.commonTagCheckTextView, item.getName());
        TextView commonTagCheckTextView=helper.getView(R.id.commonTagCheckTextView);
        // Both the background and the text color are set in each branch, so a recycled view never
        // keeps the state of the row it showed before.
        if(item.isSelected()){
            commonTagCheckTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffffff_line_00a30f_radiu13));
            commonTagCheckTextView.setTextColor(mContext.getResources().getColor(R.color.color_00A30F));
        }else{
            commonTagCheckTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffffff_line_b4b4b4_radiu13));
            commonTagCheckTextView.setTextColor(mContext.getResources().getColor(R.color.color_B4B4B4));
        }
    }
}
