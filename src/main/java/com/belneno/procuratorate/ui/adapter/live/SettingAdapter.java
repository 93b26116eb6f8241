/*
 * Shows one row per SettingBean as a text label, colored from the bean's isSelect flag. Tapping a
 * row posts an EventMessage tagged NOTIFY_SETTING on the default EventBus, with the row's current
 * position and name in a Bundle. It then calls the optional OnItemClickLitener with the same two
 * values. The highlight depends only on the beans, so the handler must update isSelect and refresh
 * for the color to change.
 */
package com.belneno.procuratorate.ui.adapter.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.constact.SysConstant;
import com.belneno.procuratorate.bean.procuratorate.live.EventMessage;
import com.belneno.procuratorate.bean.procuratorate.live.SettingBean;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面布局
 *
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.MyViewHolder> {
    public int item_size = 0;

    /**
     * Bundle key for the setting name; subscribers to NOTIFY_SETTING must read it with this
     * constant.
     */
    public static final String SETTING_NAME = "name";

    /**
     * Bundle key for the position; it holds the same "poition" string used by the other live
     * adapters.
     */
    public static final String SETTING_POSITION = "poition";

    private Random random = new Random();

    private Context mContext;
    private LayoutInflater mInflater;
    private List<SettingBean> SettingBeanLIst;
    private OnItemClickLitener mOnItemClickLitener;

    public SettingAdapter(Context context, List<SettingBean> list) {
        mContext = context;

        SettingBeanLIst = list;

        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference only; a notify call from the caller is still needed before the
     * new rows appear.
     */
    public void setData(List<SettingBean> list) {
        SettingBeanLIst = list;
    }

    @Override
    public int getItemCount() {
        return SettingBeanLIst.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.setting_name.setText(SettingBeanLIst.get(position).getName());
        // A selected row gets color_119CDF text and any other row gets white text, so a
        // multi-select list highlights every bean whose flag is set.
        if (SettingBeanLIst.get(position).isSelect()) {
            holder.setting_name.setTextColor(mContext.getResources().getColor(R.color.color_119CDF));
        } else {
            holder.setting_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.setting_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it matches the list after rows have been
                // inserted or removed.
                int poition= holder.getPosition();
                Bundle bundle = new Bundle();
                bundle.putInt(SETTING_POSITION,poition);
                bundle.putString(SETTING_NAME,SettingBeanLIst.get(poition).getName());
                // The EventBus post happens whether or not a listener is set, and before that
                // listener is called.
                EventBus.getDefault().post(new EventMessage(SysConstant.NOTIFY_SETTING, bundle));
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(poition,SettingBeanLIst.get(poition).getName());
                }
            }

        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_live_item_setting, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView setting_name;
        private RelativeLayout setting_rl;

        public MyViewHolder(View view) {
            super(view);
            setting_name = view.findViewById(R.id.setting_name);
            setting_rl = view.findViewById(R.id.setting_rl);
        }
    }

    /**
     * 通知删除一条数据
     */
    public void removeData(int position) {
        // The caller removes the item from the list first; this only tells RecyclerView to animate
        // the removal.
        notifyItemRemoved(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position,String name);
    }
}
