package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belneno.procuratorate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PictureAdapter
 * @Description: 添加图片适配器
 */
public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private boolean isTakePhoto=false;
    private int maxNum;

    public PictureAdapter(Context context, @Nullable List<String> data,int maxNum) {
        super(R.layout.adapter_picture, data);
        this.mContext=context;
        this.maxNum=maxNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.pictureClose);
        helper.addOnClickListener(R.id.pictureLogo);
        // The "ADD_IMG" entry is the add button. It shows the add icon and hides the close button.
        // Every other entry is an image path loaded with fitCenter.
        if ("ADD_IMG".equals(item)){
            helper.setImageResource(R.id.pictureLogo,R.mipmap.icon_add_picture);
            helper.setVisible(R.id.pictureClose,false);
        }else {
            helper.setVisible(R.id.pictureClose,true);
            Glide.with(mContext).load(item).apply(new RequestOptions().fitCenter()).into((ImageView) helper.getView(R.id.pictureLogo));
        }
    }

    /**
     * 设置最后一个按钮的状态
     */
    public void setLastButtonPictureStatus(boolean isTakePhoto){
        this.isTakePhoto=isTakePhoto;
    }



    /**
     * 增加图片
     * @param pathList
     */
    public void addPicture(List<String> pathList){
        // On an empty list nothing is added. Each path is inserted at index 0, so a batch ends up
        // before the existing items in reverse order. For example, [a, b] added to [x, ADD_IMG]
        // gives [b, a, x, ADD_IMG]. Paths beyond maxNum pictures (the add tile not counted) are
        // dropped.
        if (mData.size()!=0){
            for (String path:pathList){
                if (mData.size()-(mData.contains("ADD_IMG")?1:0)>=maxNum) break;
                mData.add(0,path);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 删除指定item
     * @param position
     */
    public void deletePicture(int position){
        // Positions past the last index are ignored. The range change after removal rebinds the
        // rows that moved up.
        if (mData ==null||mData.size()-1<position){
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,mData.size());
    }

    /**
     * 需要上传的数据集
     * @return
     */
    public List<String> getPictureUploadData(){
        List<String> pictures=new ArrayList<>();
        if (mData !=null&&mData.size()>1){
            for (int i=0;i<mData.size()-1;i++){
               if (mData.size()-1==i){
                   break;
               }
                pictures.add(mData.get(i));
            }
        }else {
            pictures=new ArrayList<>();
            return pictures;
        }
        return pictures;
    }
}
