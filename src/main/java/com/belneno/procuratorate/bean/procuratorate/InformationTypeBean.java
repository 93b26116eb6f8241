/*
 * Describes a list of information categories: BaseBean is parameterized with List<DataBean>. Each
 * DataBean holds a category id, name, creation time, status and sort value, plus an isSelected
 * flag that only setSelected changes.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

/**
 * Because the generic argument is a List, the envelope's payload is a bare list of categories with
 * no paging counters.
 */
public class InformationTypeBean extends BaseBean<List<InformationTypeBean.DataBean>> {


    public static class DataBean {

        private int categorieseId;
        private String categoriesName;
        private String categoriesCreateTime;
        private int categoriesStatus;
        /**
         * Only stored; nothing in this class sorts by it, so list order depends on the caller.
         */
        private int categoriesSort;
        /**
         * Defaults to false. The accessors follow the JavaBeans boolean naming pair
         * isSelected/setSelected, not getIsSelected.
         */
        private boolean isSelected;

        public int getCategorieseId() {
            return categorieseId;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public String getCategoriesCreateTime() {
            return categoriesCreateTime;
        }

        public int getCategoriesStatus() {
            return categoriesStatus;
        }

        public int getCategoriesSort() {
            return categoriesSort;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCategorieseId(int categorieseId) {
            this.categorieseId = categorieseId;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public void setCategoriesCreateTime(String categoriesCreateTime) {
            this.categoriesCreateTime = categoriesCreateTime;
        }

        public void setCategoriesStatus(int categoriesStatus) {
            this.categoriesStatus = categoriesStatus;
        }

        public void setCategoriesSort(int categoriesSort) {
            this.categoriesSort = categoriesSort;
        }

        public void setSelected(boolean selected) {
            // The parameter name differs from the field, so no this. prefix is needed here.
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "categorieseId=" + categorieseId +
                    ", categoriesName='" + categoriesName + '\'' +
                    ", categoriesCreateTime='" + categoriesCreateTime + '\'' +
                    ", categoriesStatus=" + categoriesStatus +
                    ", categoriesSort=" + categoriesSort +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
