/*
 * Binds the learning resource list: each row shows the resource figure as a cover with 10 dp
 * rounded corners, the title, and a play icon only when the resource type is 3. convert just
 * delegates to convertResource.
 */
package com.belneno.procuratorate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName: ResourceAdapter
 * @Description: 学习列表适配器
 */
public class ResourceAdapter extends BaseQuickAdapter<ResourceBean.DataBean, BaseViewHolder> {

    private Context context;

    public ResourceAdapter(Context context, List<ResourceBean.DataBean> data) {
        super(R.layout.adapter_resource_list_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResourceBean.DataBean dataBean) {
        convertResource(baseViewHolder, dataBean);

    }

    /**
     * 学习列表条目
     * @param baseViewHolder
     * @param dataBean
     */
    private void convertResource(BaseViewHolder baseViewHolder, ResourceBean.DataBean dataBean){
        // The 10 dp radius is converted to pixels for the current screen before GlideUtils loads
        // the figure.
        GlideUtils.loadRadiusPicture(context, dataBean.getResourceFigre(),
                baseViewHolder.getView(R.id.adapter_resource_list_item_conver),
                CommonUtil.dip2px(context, 10)
        );
        baseViewHolder.setText(R.id.adapter_resource_list_item_title, dataBean.getResourceTitle());

        ImageView playerView = baseViewHolder.getView(R.id.adapter_resource_list_item_paly);
        // Type 3 is the only value that shows the play icon; setting GONE for every other type
        // keeps recycled rows from carrying the icon over.
        if(dataBean.getResourceType() == 3){
            playerView.setVisibility(View.VISIBLE);
        }else {
            playerView.setVisibility(View.GONE);
        }
    }

}
