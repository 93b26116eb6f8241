/*
 * Binds the news list, choosing a one-image, three-image or video row layout from each item's
 * information figure type. The constructor maps the three type constants to layouts, and convert
 * sends each item to the binder for its type. Pictures come from the item's banner list and load
 * through GlideUtils with 10 dp corners; the name, administrator real name and comment count fill
 * the text views.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.InformationBean;
import com.belneno.procuratorate.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName: InformationAdapter
 * @Description: 资讯列表适配器
 */
public class InformationAdapter  extends BaseMultiItemQuickAdapter<InformationBean.DataBean, BaseViewHolder> {

    private Context context;

    public InformationAdapter(Context context, List<InformationBean.DataBean> data){
        super(data);
        this.context=context;
        // The base class picks the layout from the item's item type while convert branches on
        // getInformationFigureType(); both must agree for a binder to find its view ids.
        addItemType(MyConstants.InformationListType.INFORMATION_LIST_ONE_IMG, R.layout.adapter_information_one_img_item_layout);
        addItemType(MyConstants.InformationListType.INFORMATION_LIST_THREE_IMG, R.layout.adapter_information_three_img_item_layout);
        addItemType(MyConstants.InformationListType.INFORMATION_LIST_VIDEO_IMG, R.layout.adapter_information_video_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InformationBean.DataBean dataBean) {
        // Items with any other figure type are left unbound.
        if(dataBean.getInformationFigureType() == MyConstants.InformationListType.INFORMATION_LIST_ONE_IMG){
            informationOneImg(baseViewHolder, dataBean);
        }else if(dataBean.getInformationFigureType() == MyConstants.InformationListType.INFORMATION_LIST_THREE_IMG){
            informationThreeImg(baseViewHolder, dataBean);
        }else if(dataBean.getInformationFigureType() == MyConstants.InformationListType.INFORMATION_LIST_VIDEO_IMG){
            informationVideoImg(baseViewHolder, dataBean);
        }
    }

    /**
     * 一张图的资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationOneImg(BaseViewHolder baseViewHolder, InformationBean.DataBean dataBean){
        // One-image rows use only the first banner; a null or empty list passes "" to GlideUtils.
        List<String> bannerList = dataBean.getBannerList();
        String picture="";
        if(bannerList != null && bannerList.size() > 0){
            picture=bannerList.get(0);
        }
        GlideUtils.loadRadiusPicture(context, picture, baseViewHolder.getView(R.id.information_list_one_img), CommonUtil.dip2px(context, 10));
        // The comment count is shown by concatenating with "", so 0 becomes "0".
        baseViewHolder.setText(R.id.information_one_img_item_title, dataBean.getInformationName())
                .setText(R.id.information_one_img_item_publisher, dataBean.getAdminRealName())
                .setText(R.id.information_one_img_comment_num_view, dataBean.getCommentNumbers() + "");
    }

    /**
     * 三张图的资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationThreeImg(BaseViewHolder baseViewHolder, InformationBean.DataBean dataBean){
        List<String> bannerList = dataBean.getBannerList();
        // Fills up to three image slots in banner order, using "" for null entries. Every slot is
        // first loaded with "", so a recycled row keeps no earlier picture in a slot past the
        // banner size.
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
        // These ids belong to the three-image layout, so its title, publisher and count views are
        // set separately from the one-image ones.
        baseViewHolder.setText(R.id.information_three_img_item_title, dataBean.getInformationName())
                .setText(R.id.information_three_img_item_publisher, dataBean.getAdminRealName())
                .setText(R.id.information_three_img_comment_num_view, dataBean.getCommentNumbers() + "");
    }

    /**
     * 视频资讯条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void informationVideoImg(BaseViewHolder baseViewHolder, InformationBean.DataBean dataBean){
        // Video rows have no cover field here; the first banner is used as the cover, or "" when
        // the list is null or empty.
        List<String> bannerList = dataBean.getBannerList();
        String imageUrl = "";
        if(bannerList != null && bannerList.size() > 0){
            imageUrl = bannerList.get(0);
        }
        GlideUtils.loadRadiusPicture(context, imageUrl, baseViewHolder.getView(R.id.information_list_video_img), CommonUtil.dip2px(context, 10));
        // The video layout must declare views with these three-image ids, since the same ids are
        // set on it.
        baseViewHolder.setText(R.id.information_three_img_item_title, dataBean.getInformationName())
                .setText(R.id.information_three_img_item_publisher, dataBean.getAdminRealName())
                .setText(R.id.information_three_img_comment_num_view, dataBean.getCommentNumbers() + "");
    }


}
