/*
 * Describes a paged list of information items. BaseBean is parameterized with ResultBean, which
 * carries size, current, pages and total counters and a records list of DataBean. DataBean
 * implements MultiItemEntity and reports informationFigureType as its item type, so a multi-type
 * adapter groups items by figure type rather than by informationCategoriesType. The hot, top and
 * comments flags are plain ints, and this code gives them no meaning.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

/**
 * The generic argument is the nested ResultBean, so the envelope's payload is one page object
 * rather than a bare list.
 */
public class InformationBean extends BaseBean<InformationBean.ResultBean > {

    /**
     * Holds paging counters that all default to 0 and are not cross-checked, plus the list of
     * items on this page.
     */
    public static class ResultBean {

        private int size;
        private int current;
        private int pages;
        private int total;
        /**
         * Refers to the sibling DataBean by its simple name, which works because both are nested
         * in InformationBean. The setter keeps the caller's list object rather than a copy.
         */
        private List<DataBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<DataBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }


        @Override
        public String toString() {
            // Prints fields in alphabetical order rather than declaration order and includes every
            // record's toString through the list.
            return "ResultBean{" +
                    "current=" + current +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", size=" + size +
                    ", total=" + total +
                    '}';
        }
    }
    /**
     * Declared beside ResultBean rather than inside it, so other code reaches it as
     * InformationBean.DataBean.
     */
    public static class DataBean implements MultiItemEntity {

        private int informationId;
        private int informationCategoriesType;
        private int informationCommentsFlag;
        /**
         * An int count here, while InformationDetailBean keeps its comment count as the String
         * informationCommentsNumber, so moving a value between the two needs a conversion.
         */
        private int commentNumbers;
        private String informationContent;
        private String informationCreateTime;
        private int informationFigureType;
        /**
         * The hot and top markers are ints, not booleans, so a check such as "is hot" depends on a
         * numeric value this class does not define.
         */
        private int informationIsHot;
        private int informationIsTop;
        private String informationName;
        private int informationStatus;
        private int informationViews;
        private int issuerId;
        private String adminRealName;
        /**
         * Null until setBannerList runs, and stored by reference like records.
         */
        private List<String> bannerList;

        public int getInformationId() {
            return informationId;
        }

        public int getInformationCategoriesType() {
            return informationCategoriesType;
        }

        public int getInformationCommentsFlag() {
            return informationCommentsFlag;
        }

        public int getCommentNumbers() {
            return commentNumbers;
        }

        public String getInformationContent() {
            return informationContent;
        }

        public String getInformationCreateTime() {
            return informationCreateTime;
        }

        public int getInformationFigureType() {
            return informationFigureType;
        }

        public int getInformationIsHot() {
            return informationIsHot;
        }

        public int getInformationIsTop() {
            return informationIsTop;
        }

        public String getInformationName() {
            return informationName;
        }

        public int getInformationStatus() {
            return informationStatus;
        }

        public int getInformationViews() {
            return informationViews;
        }

        public int getIssuerId() {
            return issuerId;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public void setInformationId(int informationId) {
            this.informationId = informationId;
        }

        public void setInformationCategoriesType(int informationCategoriesType) {
            this.informationCategoriesType = informationCategoriesType;
        }

        public void setInformationCommentsFlag(int informationCommentsFlag) {
            this.informationCommentsFlag = informationCommentsFlag;
        }

        public void setCommentNumbers(int commentNumbers) {
            this.commentNumbers = commentNumbers;
        }

        public void setInformationContent(String informationContent) {
            this.informationContent = informationContent;
        }

        public void setInformationCreateTime(String informationCreateTime) {
            this.informationCreateTime = informationCreateTime;
        }

        public void setInformationFigureType(int informationFigureType) {
            this.informationFigureType = informationFigureType;
        }

        public void setInformationIsHot(int informationIsHot) {
            this.informationIsHot = informationIsHot;
        }

        public void setInformationIsTop(int informationIsTop) {
            this.informationIsTop = informationIsTop;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public void setInformationStatus(int informationStatus) {
            this.informationStatus = informationStatus;
        }

        public void setInformationViews(int informationViews) {
            this.informationViews = informationViews;
        }

        public void setIssuerId(int issuerId) {
            this.issuerId = issuerId;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public List<String> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<String> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public String toString() {
            // bannerList is left out, so its contents never appear in this string, while
            // informationContent is printed in full.
            return "DataBean{" +
                    "informationId=" + informationId +
                    ", informationCategoriesType=" + informationCategoriesType +
                    ", informationCommentsFlag=" + informationCommentsFlag +
                    ", commentNumbers=" + commentNumbers +
                    ", informationContent='" + informationContent + '\'' +
                    ", informationCreateTime='" + informationCreateTime + '\'' +
                    ", informationFigureType=" + informationFigureType +
                    ", informationIsHot=" + informationIsHot +
                    ", informationIsTop=" + informationIsTop +
                    ", informationName='" + informationName + '\'' +
                    ", informationStatus=" + informationStatus +
                    ", informationViews=" + informationViews +
                    ", issuerId=" + issuerId +
                    ", adminRealName='" + adminRealName + '\'' +
                    '}';
        }


        @Override
        public int getItemType() {
            // Reports informationFigureType as the adapter view type, so two items of the same
            // category but different figure types can receive different layouts.
            return informationFigureType;
        }


    }
}
