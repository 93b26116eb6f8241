/*
 * Shows live comments as the commenter's name above the comment text, which passes through
 * SpanStringUtils.getEmotionContent together with its target view before display.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.LiveCommentBean;
import com.belneno.procuratorate.utils.SpanStringUtils;

import java.util.List;

/**
 * @ClassName: LiveCommentAdapter
 * @Description: 评论
 */
public class LiveCommentAdapter extends BaseQuickAdapter<LiveCommentBean.DataBean, BaseViewHolder> {

    /**
     * Kept for the span conversion in convert.
     */
    private Context mContext;

    public LiveCommentAdapter(Context context, @Nullable List<LiveCommentBean.DataBean> data) {
        super(R.layout.adapter_live_comment_list_item_layout, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCommentBean.DataBean item) {
        helper.setText(R.id.adapter_live_comment_pubsher, item.getUserName());
        AppCompatTextView content = helper.getView(R.id.adapter_live_comment_content);
        // Empty content is set to "" rather than skipped, so a recycled row clears the previous
        // comment's text.
        if (!CommonUtil.isEmpty(item.getCommentsContent(),false)) {
            content.setText(SpanStringUtils.getEmotionContent(mContext,content, item.getCommentsContent()));
        } else {
            content.setText("");
        }
    }
}
