/*
 * Reads its page's emoji keys once in initView and hands them to the grid adapter. initData does
 * nothing, so a page never changes after it is built.
 */
package com.belneno.procuratorate.ui.fragment.emoji;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.common.base.MyBaseFragment;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.adapter.EmotionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板的一页: 参数"list"是这一页的表情key(EmotionUtils.EMOTION_CLASSIC_MAP的键),
 * 以表格显示, 点击由EmotionPagerAdapter发出BaseEvent(13, "SELECT_EMOJI", key)。
 */
public class EmojiFragment extends MyBaseFragment {

    /**
     * 每行表情个数, 一页不到20个表情, 排成3行
     */
    private static final int SPAN_COUNT = 7;

    @BindView(R.id.fragment_emoji_recycler)
    RecyclerView emojiRecycler;

    /**
     * Starts empty, so a missing "list" argument gives an empty grid rather than a null list for
     * the adapter.
     */
    private List<String> emojiList = new ArrayList<>();

    /**
     * The system recreates fragments through this no-argument constructor, so page data must come
     * through arguments.
     */
    public EmojiFragment() {
    }

    @Override
    protected int getContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_emoji;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        Bundle bundle = getArguments();
        // The null check keeps the empty default when the bundle or the key is absent.
        if (bundle != null && bundle.getStringArrayList("list") != null) {
            emojiList = bundle.getStringArrayList("list");
        }
        // With seven per row, a page of 20 emojis fills rows of 7, 7 and 6.
        emojiRecycler.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        emojiRecycler.setAdapter(new EmotionPagerAdapter(mContext, emojiList));
    }

    @Override
    public void initData() {

    }
}
