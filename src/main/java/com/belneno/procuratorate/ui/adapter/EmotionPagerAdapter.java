/*
 * Shows emoji names as a grid of images, each name looked up in EmotionUtils.EMOTION_CLASSIC_MAP
 * to get its drawable. Tapping an image posts a SELECT_EMOJI BaseEvent carrying that emoji's name
 * on the default EventBus, so any subscribed screen can react; the adapter keeps no selection
 * state.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.utils.EmotionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: EmotionPagerAdapter
 * @Description: 表情适配器
 */
public class EmotionPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Emoji names in display order; each name is both the key for its drawable and the payload of
     * the click event.
     */
    private List<String> stringList;

    public EmotionPagerAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates EmojiViewHolder.
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
        emojiViewHolder.emojiIv.setImageResource(EmotionUtils.EMOTION_CLASSIC_MAP.get(stringList.get(position)));
        // A new listener replaces the previous one on every bind, and it reads the name through
        // the captured position when clicked.
        emojiViewHolder.emojiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventCodeContains.SELECT_EMOJI, "SELECT_EMOJI", stringList.get(position), null));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    private class EmojiViewHolder extends RecyclerView.ViewHolder{
        private ImageView emojiIv;
        public EmojiViewHolder(View itemView) {
            super(itemView);
            emojiIv=itemView.findViewById(R.id.item_emoji_iv);
        }
    }
}
