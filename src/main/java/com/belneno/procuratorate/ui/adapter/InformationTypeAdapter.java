/*
 * Lists news categories by name and highlights the one whose isSelected() is true with a rounded
 * white shadow background and color_D14046 text. The adapter only reads the flag, so changing the
 * selection means updating the beans and refreshing the adapter.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.InformationTypeBean;

import java.util.List;

/**
 * @ClassName: InformationTypeAdapter
 * @Description: 选择消息分类列表
 */
public class InformationTypeAdapter extends BaseQuickAdapter<InformationTypeBean.DataBean, BaseViewHolder> {

    private Context context;

    public InformationTypeAdapter(Context context, List<InformationTypeBean.DataBean> data) {
        super(R.layout.information_type_list_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InformationTypeBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.information_list_item_type_name, dataBean.getCategoriesName());
        AppCompatTextView appCompatTextView = baseViewHolder.getView(R.id.information_list_item_type_name);
        if(dataBean.isSelected()){
            appCompatTextView.setBackgroundResource(R.drawable.shadow_white_radius5);
            appCompatTextView.setTextColor(context.getResources().getColor(R.color.color_D14046));
        }else{
            // Clearing the background and restoring color_333333 keeps a recycled row that was
            // selected before from staying highlighted.
            appCompatTextView.setBackground(null);
            appCompatTextView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }
}
