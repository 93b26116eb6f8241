/*
 * Binds the browsing history list, where each entry's getType() picks one of five row layouts:
 * one-image, three-image and video news items, resource items and live broadcasts. The constructor
 * registers each type with its layout, the base class inflates the matching layout, and convert
 * hands the entry to the binder for the same type. Every binder loads its picture through
 * GlideUtils with corners of 10 dp, converted to pixels for the current screen, and then fills its
 * text views.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.HistoryBean;
import com.belneno.procuratorate.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName: HistoryListAdapter
 * @Description: 浏览历史适配器
 */
public class HistoryListAdapter extends BaseMultiItemQuickAdapter<HistoryBean.DataBean, BaseViewHolder> {

    /**
     * Used for GlideUtils loads and dp-to-pixel conversion in every binder.
     */
    private Context context;

    public HistoryListAdapter(Context context, List<HistoryBean.DataBean> data) {
        super(data);
        this.context=context;
        // The base class picks a row's layout from the entry's item type, while convert branches
        // on getType(); both must agree, or a binder would look up view ids its inflated layout
        // lacks.
        addItemType(MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_ONE_IMG, R.layout.adapter_information_one_img_item_layout);
        addItemType(MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_THREE_IMG, R.layout.adapter_information_three_img_item_layout);
        addItemType(MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_VIDEO_IMG, R.layout.adapter_information_video_item_layout);
        addItemType(MyConstants.HistoryListType.HISTORY_LIST_RESOURCE, R.layout.adapter_resource_list_item_layout);
        addItemType(MyConstants.HistoryListType.HISTORY_LIST_LIVE, R.layout.adapter_live_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean) {
        // An entry whose type matches none of the five constants stays as inflated, with no
        // picture or text set.
        if(dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_ONE_IMG){
            informationOneImg(baseViewHolder, dataBean);
        }else if(dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_THREE_IMG){
            informationThreeImg(baseViewHolder, dataBean);
        }else if(dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_INFORMATION_VIDEO_IMG){
            informationVideoImg(baseViewHolder, dataBean);
        }else if(dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_RESOURCE){
            resourceListItem(baseViewHolder, dataBean);
        }else if(dataBean.getType() == MyConstants.HistoryListType.HISTORY_LIST_LIVE){
            liveListItem(baseViewHolder, dataBean);
        }
    }

    /**
     * 一张图的资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationOneImg(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean){
        // Only the first picture is used; with a null or empty list an empty string goes to
        // GlideUtils instead.
        List<String> bannerList = dataBean.getPicture();
        String picture="";
        if(bannerList != null && bannerList.size() > 0){
            picture=bannerList.get(0);
        }
        GlideUtils.loadRadiusPicture(context, picture, baseViewHolder.getView(R.id.information_list_one_img), CommonUtil.dip2px(context, 10));
        // The comment count becomes text by concatenation with "", so a count of 12 shows as "12".
        baseViewHolder.setText(R.id.information_one_img_item_title, dataBean.getName())
                .setText(R.id.information_one_img_item_publisher, dataBean.getPublisherName())
                .setText(R.id.information_one_img_comment_num_view, dataBean.getCommentNum() + "");
    }

    /**
     * 三张图的资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationThreeImg(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean){
        List<String> bannerList = dataBean.getPicture();
        // Loads up to three pictures into the three slots in list order. A null entry becomes "".
        // Every slot is first loaded with "", so a recycled row keeps no earlier picture in a slot
        // beyond the list size.
        GlideUtils.loadRadiusPicture(context, "", baseViewHolder.getView(R.id.information_list_one_img), CommonUtil.dip2px(context, 10));
        GlideUtils.loadRadiusPicture(context, "", baseViewHolder.getView(R.id.information_list_two_img), CommonUtil.dip2px(context, 10));
        GlideUtils.loadRadiusPicture(context, "", baseViewHolder.getView(R.id.information_list_three_img), CommonUtil.dip2px(context, 10));
        if(bannerList != null && bannerList.size() > 0){
            String image1 = bannerList.get(0) != null ? bannerList.get(0) : "";
            GlideUtils.loadRadiusPicture(context, image1, baseViewHolder.getView(R.id.information_list_one_img), CommonUtil.dip2px(context, 10));
            if (bannerList.size()>1){
                String image2 = bannerList.get(1) != null ? bannerList.get(1) : "";
                GlideUtils.loadRadiusPicture(context, image2, baseViewHolder.getView(R.id.information_list_two_img), CommonUtil.dip2px(context, 10));
            }
            if (bannerList.size()>2){
                String image3 = bannerList.get(2) != null ? bannerList.get(2) : "";
                GlideUtils.loadRadiusPicture(context, image3, baseViewHolder.getView(R.id.information_list_three_img), CommonUtil.dip2px(context, 10));
            }
        }
        baseViewHolder.setText(R.id.information_three_img_item_title, dataBean.getName())
                .setText(R.id.information_three_img_item_publisher, dataBean.getPublisherName())
                .setText(R.id.information_three_img_comment_num_view, dataBean.getCommentNum() + "");
    }

    /**
     * 视频资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationVideoImg(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean){
        // Video rows take the cover URL rather than the picture list, and the video layout must
        // hold views with the three-image title, publisher and comment-count ids set below.
        GlideUtils.loadRadiusPicture(context, dataBean.getCoverUrl(), baseViewHolder.getView(R.id.information_list_video_img), CommonUtil.dip2px(context, 10));
        baseViewHolder.setText(R.id.information_three_img_item_title, dataBean.getName())
                .setText(R.id.information_three_img_item_publisher, dataBean.getPublisherName())
                .setText(R.id.information_three_img_comment_num_view, dataBean.getCommentNum() + "");
    }

    /**
     * 学习
     * @param baseViewHolder
     * @param dataBean
     */
    private void resourceListItem(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean){
        // Resource rows show only a cover and the name.
        GlideUtils.loadRadiusPicture(context, dataBean.getCoverUrl(),
                baseViewHolder.getView(R.id.adapter_resource_list_item_conver),
                CommonUtil.dip2px(context, 10)
        );
        baseViewHolder.setText(R.id.adapter_resource_list_item_title, dataBean.getName());
    }

    /**
     * 视频直播浏览列表
     * @param baseViewHolder
     * @param dataBean
     */
    private void liveListItem(BaseViewHolder baseViewHolder, HistoryBean.DataBean dataBean){
        // Live rows read the record fields (figure, name, start and end time) instead of the
        // general name and cover.
        GlideUtils.loadRadiusPicture(context, dataBean.getRecordFigure(),
                baseViewHolder.getView(R.id.activity_living_room_cover_img),
                CommonUtil.dip2px(context, 10)
        );
        // Each time is substituted into the start_time or end_time string resource with
        // String.format, so those resources must contain a placeholder that takes the value.
        baseViewHolder.setText(R.id.activity_living_living_title, dataBean.getRecordName())
                .setText(R.id.activity_living_living_start_date, String.format(mContext.getResources().getString(R.string.start_time),dataBean.getRecordStartTime()))
                .setText(R.id.activity_living_living_end_date, String.format(mContext.getResources().getString(R.string.end_time),dataBean.getRecordEndTime()));
    }
}
