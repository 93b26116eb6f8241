/*
 * Binds message rows with title, time and content text taken straight from each
 * MessageBean.DataBean; the time string is shown as given, with no formatting here.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.MessageBean;

import java.util.List;

/**
 * @ClassName: MessageListAdapter
 * @Description: 消息列表
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    private Context context;

    public MessageListAdapter(Context context, List<MessageBean.DataBean> data) {
        super(R.layout.adapter_message_list_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean.DataBean messageItemBean) {
        // The setters chain because each setText returns the same holder.
        baseViewHolder.setText(R.id.adapter_message_list_item_title, messageItemBean.getMessageTitle())
                .setText(R.id.adapter_message_list_item_date_time, messageItemBean.getMessageTime())
                .setText(R.id.adapter_message_list_item_desc, messageItemBean.getMessageContent());
    }
}
