/*
 * Shows one system message's title, time and content, taken from the serialized row that the list
 * screen puts under the "messageDetail" extra. No presenter is created; the view is filled once
 * from initView.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tencent.common.mvp.BasePresenter;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.MessageBean;

public class SystemMessageDetailActivity extends BaseMvpActivity {
	@BindView(R.id.message_title)
	AppCompatTextView messageTitleView;
	@BindView(R.id.message_date_time)
	AppCompatTextView messageDateTimeView;
	@BindView(R.id.message_content_view)
	AppCompatTextView messageContentView;
	private MessageBean.DataBean messageDetailBean;

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initData() {

	}

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_system_message_detail_layout);
	}

	@Override
	public void initView() {
		mCustomToolbar.setToolbarDefault(getResources().getString(R.string.message_details));
		// Yields null if the screen was opened without the extra, which refreshDatas then treats
		// as nothing to show.
		messageDetailBean = (MessageBean.DataBean) getIntent().getSerializableExtra("messageDetail");
		refreshDatas();
	}

	private void refreshDatas(){
		// With no message, the three text views keep whatever the layout gives them.
		if(messageDetailBean == null){
			return;
		}
		messageTitleView.setText(messageDetailBean.getMessageTitle());
		messageDateTimeView.setText(messageDetailBean.getMessageTime());
		messageContentView.setText(messageDetailBean.getMessageContent());
	}
}
