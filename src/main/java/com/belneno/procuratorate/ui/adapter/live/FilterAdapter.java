/*
 * Shows one row per FilterBean, with a name label and an icon chosen from the bean's isSelect flag
 * and the row's position. A tap on a row first posts an EventMessage tagged NOTIFY_FILTER on the
 * default EventBus, then calls the optional OnItemClickLitener. Both carry the tapped row's
 * current position and filter name. The adapter never changes the selection flags itself, so the
 * highlighted icon only moves when the handler updates the beans and refreshes the list.
 */
package com.belneno.procuratorate.ui.adapter.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.constact.SysConstant;
import com.belneno.procuratorate.bean.procuratorate.live.EventMessage;
import com.belneno.procuratorate.bean.procuratorate.live.FilterBean;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 滤镜
 *
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    public int item_size = 0;

    /**
     * Bundle key for the filter name in NOTIFY_FILTER events; receivers must read it with the same
     * constant.
     */
    public static final String FILTER_NAME = "name";

    /**
     * Bundle key for the row position; it has the same "poition" value that SettingAdapter and
     * BeatutityAdapter use.
     */
    public static final String FILTER_POSITION = "poition";

    private Random random = new Random();

    private Context mContext;
    private LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;
    private List<FilterBean> FilterBeanLIst;

    public FilterAdapter(Context context, List<FilterBean> list) {
        mContext = context;

        FilterBeanLIst = list;

        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps the list by reference and does not notify, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void setData(List<FilterBean> list) {
        FilterBeanLIst = list;
    }

    @Override
    public int getItemCount() {
        return FilterBeanLIst.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.filter_name.setText(FilterBeanLIst.get(position).getName());
        // Icon choice: a selected bean gets live_filter_checked at any position; an unselected
        // bean gets live_filter_no_check at position 0 and filter_head everywhere else.
        if (FilterBeanLIst.get(position).isSelect()) {
            holder.appCompatImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_filter_checked));
        } else {
            if (position == 0){
                holder.appCompatImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_filter_no_check));
            }else {
                holder.appCompatImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.filter_head));
            }
        }
        // Rebinding replaces the click listener, so a recycled holder never reports its previous
        // row.
        holder.filter_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position at tap time, so the Bundle and the name
                // lookup follow the row even after other rows have moved.
                int poition = holder.getPosition();
                Bundle bundle = new Bundle();
                bundle.putInt(FILTER_POSITION, poition);
                bundle.putString(FILTER_NAME, FilterBeanLIst.get(poition).getName());
                // The event is posted before the listener runs, and it is sent even when no
                // listener is set.
                EventBus.getDefault().post(new EventMessage(SysConstant.NOTIFY_FILTER, bundle));
                // The listener is optional; it is only called when setOnItemClickLitener has been
                // given a non-null value.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(poition, FilterBeanLIst.get(poition).getName());
                }
            }

        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_live_item_filter, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout filter_rl;
        private TextView filter_name;
        private ImageView appCompatImageView;

        public MyViewHolder(View view) {
            super(view);
            filter_rl = view.findViewById(R.id.filter_rl);
            filter_name = view.findViewById(R.id.filter_name);
            // The image view is looked up by the R.id.filter_head id.
            appCompatImageView = view.findViewById(R.id.filter_head);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, String name);
    }
}
