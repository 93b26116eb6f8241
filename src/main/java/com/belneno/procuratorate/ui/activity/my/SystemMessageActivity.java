/*
 * Shows the system message list with pull-to-refresh and load-more paging, and opens a detail
 * screen for a tapped message. Refresh and load-more gestures ask the presenter for a page with
 * status 1 or 2 and pass this activity as the response listener. The presenter hands rows back
 * through getSystemMessageList and signals completion through response with the same status. All
 * rows live in one list shared by the adapter and the click handler, so adapter positions match
 * indexes in that list.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.common.api.base.BaseMvpObserver;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.MessageBean;
import com.belneno.procuratorate.ui.adapter.MessageListAdapter;
import com.belneno.procuratorate.ui.contract.SystemMessageContact;
import com.belneno.procuratorate.ui.presenter.SystemMessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseMvpActivity<SystemMessageContact.SystemMessageView, SystemMessagePresenter>
				implements SystemMessageContact.SystemMessageView , BaseMvpObserver.ResponseListener{
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.simpleRecycler)
	RecyclerView simpleRecycler;
	private MessageListAdapter messageListAdapter;
	/**
	 * Owned by this activity and handed to the adapter; refresh empties it and load-more appends
	 * to it, but it is never replaced.
	 */
	private List<MessageBean.DataBean> messageBeans = new ArrayList<>();

	@Override
	protected SystemMessagePresenter createPresenter() {
		return new SystemMessagePresenter(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void setContentView(Bundle savedInstanceState) {
		// Uses a shared layout that holds the refresh container and the recycler the bound fields
		// expect.
		setContentView(R.layout.common_simple_recycler_layout);
	}

	@Override
	public void initView() {
		mCustomToolbar.setToolbarDefault(getResources().getString(R.string.system_message));
		initRefreshLayout();
		initRecyclerView();
	}

	private void initRefreshLayout(){
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// 1 = refresh
				mPresenter.getSystemMessageList(1, SystemMessageActivity.this);
			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// 2 = load more
				mPresenter.getSystemMessageList(2, SystemMessageActivity.this);
			}
		});
		if(smartRefreshLayout != null) {
			// Starts a refresh right away, which runs onRefresh and loads the first page without a
			// user gesture.
			smartRefreshLayout.autoRefresh();
		}
	}

	private void initRecyclerView(){
		simpleRecycler.setLayoutManager(new LinearLayoutManager(this));
		messageListAdapter = new MessageListAdapter(this, messageBeans);
		// The empty view shows when the list has no rows, for example when the first refresh
		// returns nothing.
		messageListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_data_layout, null));
		messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Position indexes messageBeans directly; the guard skips a click that arrives
				// while the list is empty.
				if(messageBeans == null || messageBeans.size() <= 0){
					return;
				}
				MessageBean.DataBean dataBean = messageBeans.get(position);
				if(dataBean == null){
					return;
				}
				Bundle bundle = new Bundle();
				// The key must match the one SystemMessageDetailActivity reads back; the row
				// travels as a Serializable extra.
				bundle.putSerializable("messageDetail", dataBean);
				showActivity(SystemMessageDetailActivity.class, bundle);
			}
		});
		simpleRecycler.setAdapter(messageListAdapter);
	}

	@Override
	public void getSystemMessageList(int updateStatus, List<MessageBean.DataBean> dataBeans) {
		// Status 1 replaces the rows: with 10 shown and a refresh returning 5, the list then holds
		// those 5, while status 2 keeps the 10 and appends to make 15. A null or empty page leaves
		// the list cleared on refresh or unchanged on load-more.
		if(updateStatus == 1){
			messageBeans.clear();
		}
		if(dataBeans != null && dataBeans.size() > 0){
			messageBeans.addAll(dataBeans);
		}
		// The same list object is passed back, so the adapter redraws from the updated contents.
		messageListAdapter.setNewData(messageBeans);
	}

	@Override
	public void response(int updateStatus) {
		// Any status other than 1 is treated as load-more, so the matching spinner stops.
		if(updateStatus == 1){
			smartRefreshLayout.finishRefresh();
		} else {
			smartRefreshLayout.finishLoadMore();
		}
	}
}
