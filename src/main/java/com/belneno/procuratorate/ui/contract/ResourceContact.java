package com.belneno.procuratorate.ui.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.belneno.procuratorate.bean.procuratorate.ResourceBean;
import com.belneno.procuratorate.bean.procuratorate.ResourceTypeBean;

import java.util.List;

/**
 * Resource types are listed separately, and resources are fetched by load type and typeId.
 */
public interface ResourceContact {
    interface ResourceView extends BaseView {
        void getResourceTypeList(List<ResourceTypeBean.DataBean> list);

        /**
         * The arguments run list first, then loadType, which is the reverse of the other paged
         * callbacks.
         */
        void getResourceList(List<ResourceBean.DataBean> list, int loadType);
    }

    abstract class AbstractResourcePresenter extends BasePresenter<ResourceView> {
        public AbstractResourcePresenter(AppCompatActivity activity) {
            super(activity);
        }

        public abstract void getResourceTypeList();

        public abstract void getResourceList(int loadType, int typeId, BaseMvpObserver.ResponseListener listener);
    }
}
