/*
 * Uses BaseQuickAdapter to bind each TagListBean to a pill-shaped label showing its tag name.
 * Checked tags get a green border and green text, and unchecked tags get a grey border and grey
 * text.
 */
package com.belneno.procuratorate.ui.adapter.tag;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.common.TagListBean;

import java.util.List;

/**
 * 标签列表显示
 */
public class CommonTagCheckListAdapter extends BaseQuickAdapter<TagListBean, BaseViewHolder> {
    private Context context;

    /**
     * The first argument is ignored; the row layout goes to the base class, which also supplies
     * mContext.
     */
    public CommonTagCheckListAdapter(Context girlPostMainActivity, @Nullable List<TagListBean> data) {
        super(R.layout.common_tag_check_pop_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListBean item) {
        helper.setText(R.id.commonTagCheckTextView, item.getTagName());
        TextView commonTagCheckTextView=helper.getView(R.id.commonTagCheckTextView);
        // Each branch sets both the drawable and the text color, so a recycled row fully switches
        // between the checked and unchecked looks.
        if(item.isChecked()){
            commonTagCheckTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffffff_line_00a30f_radiu13));
            commonTagCheckTextView.setTextColor(mContext.getResources().getColor(R.color.color_00A30F));
        }else{
            commonTagCheckTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffffff_line_b4b4b4_radiu13));
            commonTagCheckTextView.setTextColor(mContext.getResources().getColor(R.color.color_B4B4B4));
        }
    }
}
