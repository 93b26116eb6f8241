/*
 * Shows one row per BeautityBean, with a name label and a seek bar set to the bean's stored
 * progress. Each change of a row's slider posts an EventMessage tagged NOTIFY_BEAUTYTY on the
 * default EventBus, so the effect is applied by whatever subscribes there rather than by this
 * adapter. The event carries a Bundle holding the row's current position and the new progress. The
 * list is held by reference, and setData only swaps it, so callers must trigger a refresh
 * themselves.
 */
package com.belneno.procuratorate.ui.adapter.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.constact.SysConstant;
import com.belneno.procuratorate.bean.procuratorate.live.BeautityBean;
import com.belneno.procuratorate.bean.procuratorate.live.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 美颜效果
 *
 */
public class BeatutityAdapter extends RecyclerView.Adapter<BeatutityAdapter.MyViewHolder> {

    /**
     * Kept only so the inflater can be created from it in the constructor.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BeautityBean> SettingBeanLIst;
    private OnItemClickLitener mOnItemClickLitener;

    public BeatutityAdapter(Context context, List<BeautityBean> list) {
        mContext = context;
        SettingBeanLIst = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the backing list without any notify call, so rows already on screen keep their old
     * values until the caller notifies RecyclerView.
     */
    public void setData(List<BeautityBean> list) {
        SettingBeanLIst = list;
    }

    @Override
    public int getItemCount() {
        return SettingBeanLIst.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.beautity_name.setText(SettingBeanLIst.get(position).getName());
        holder.seekBar.setProgress(SettingBeanLIst.get(position).getProgress());
        // A new listener is attached on every bind so that a recycled holder stops reporting for
        // the row it showed before.
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The position is read when the callback fires instead of using the bound
                // position, so moves are reflected: a row bound at 3 reports 2 once a row above it
                // has been removed.
                int poition= holder.getPosition();
                Bundle bundle = new Bundle();
                // Subscribers must read the key "poition" exactly as spelled here.
                bundle.putInt("poition", poition);
                bundle.putInt("progress", progress);
                EventBus.getDefault().post(new EventMessage(SysConstant.NOTIFY_BEAUTYTY, bundle));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = mInflater.inflate(R.layout.adapter_live_item_beautity, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView beautity_name;
        private SeekBar seekBar;

        public MyViewHolder(View view) {
            super(view);
            beautity_name = view.findViewById(R.id.beautity_name);
            seekBar = view.findViewById(R.id.beautity_progress);

        }
    }

    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }

    /**
     * 通知删除一条数据
     */
    public void removeData(int position) {
       // Only notifies RecyclerView. The item must already be gone from the backing list, or
       // getItemCount will disagree with the change.
       notifyItemRemoved(position);
    }

    /**
     * Callback shape carrying a row position and a progress value.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position, int progress);
    }
}
