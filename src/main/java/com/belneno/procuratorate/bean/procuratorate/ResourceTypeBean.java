/*
 * Supplies a list of resource-type entries as BaseBean's type argument. Each entry holds the
 * type's id, name, sort key and status as set, plus a local selection flag.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

public class ResourceTypeBean extends BaseBean<List<ResourceTypeBean.DataBean>> {
    public static class DataBean {
        private int typeId;
        private String typeName;
        private String typeCreateTime;
        /**
         * Stored only; nothing here sorts the list by it.
         */
        private int typeSort;
        private int typeStatus;
        /**
         * Has no counterpart among the other fields and is false until setSelected is called; each
         * entry keeps its own flag, so selecting one entry does not clear the others.
         */
        private boolean isSelected;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCreateTime() {
            return typeCreateTime;
        }

        public int getTypeSort() {
            return typeSort;
        }

        public int getTypeStatus() {
            return typeStatus;
        }

        /**
         * The getter and setter follow the boolean property pattern isSelected/setSelected for a
         * property named selected, even though the field itself is named isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeCreateTime(String typeCreateTime) {
            this.typeCreateTime = typeCreateTime;
        }

        public void setTypeSort(int typeSort) {
            this.typeSort = typeSort;
        }

        public void setTypeStatus(int typeStatus) {
            this.typeStatus = typeStatus;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "typeId=" + typeId +
                    ", typeName='" + typeName + '\'' +
                    ", typeCreateTime='" + typeCreateTime + '\'' +
                    ", typeSort=" + typeSort +
                    ", typeStatus=" + typeStatus +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
