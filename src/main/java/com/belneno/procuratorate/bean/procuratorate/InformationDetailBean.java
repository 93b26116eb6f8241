/*
 * Holds the full detail of one information item: BaseBean is parameterized with a single DataBean.
 * Its fields overlap InformationBean.DataBean but add adminHeadImage, figureUrl and typeName, keep
 * one figureUrl string instead of a bannerList, and store the comment count as the String
 * informationCommentsNumber. This DataBean does not implement MultiItemEntity, so it carries no
 * adapter item type even though it keeps informationFigureType. Every accessor copies values
 * straight through with no conversion or checks.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

public class InformationDetailBean  extends BaseBean<InformationDetailBean.DataBean>{

    public static class DataBean {

        private String adminHeadImage;
        private String adminRealName;
        /**
         * A single String, unlike the bannerList in InformationBean.DataBean, so code switching
         * between list and detail views handles one image reference here instead of a list.
         */
        private String figureUrl;
        private int informationCategoriesType;
        private int informationCommentsFlag;
        /**
         * Text rather than int, so arithmetic or comparison on the comment count needs parsing,
         * and the value is null when it was never set.
         */
        private String informationCommentsNumber;
        private String informationContent;
        private String informationCreateTime;
        /**
         * Stored only as data here, because no getItemType reads it in this class.
         */
        private int informationFigureType;
        private int informationId;
        /**
         * Like the list bean, the hot and top markers are ints, and this class gives them no
         * meaning.
         */
        private int informationIsHot;
        private int informationIsTop;
        private String informationName;
        private int informationStatus;
        /**
         * Defaults to 0 and is never changed by this class; updating a view count means calling
         * setInformationViews.
         */
        private int informationViews;
        private int issuerId;
        /**
         * Stored next to the int informationCategoriesType, and nothing here checks that the name
         * matches the number.
         */
        private String typeName;


        public String getAdminHeadImage() {
            return adminHeadImage;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public String getFigureUrl() {
            return figureUrl;
        }

        public int getInformationCategoriesType() {
            return informationCategoriesType;
        }

        public int getInformationCommentsFlag() {
            return informationCommentsFlag;
        }

        public String getInformationCommentsNumber() {
            return informationCommentsNumber;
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

        public int getInformationId() {
            return informationId;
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

        public String getTypeName() {
            return typeName;
        }

        public void setAdminHeadImage(String adminHeadImage) {
            this.adminHeadImage = adminHeadImage;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public void setFigureUrl(String figureUrl) {
            this.figureUrl = figureUrl;
        }

        public void setInformationCategoriesType(int informationCategoriesType) {
            this.informationCategoriesType = informationCategoriesType;
        }

        public void setInformationCommentsFlag(int informationCommentsFlag) {
            this.informationCommentsFlag = informationCommentsFlag;
        }

        public void setInformationCommentsNumber(String informationCommentsNumber) {
            this.informationCommentsNumber = informationCommentsNumber;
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

        public void setInformationId(int informationId) {
            this.informationId = informationId;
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

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String toString() {
            // Prints every field, including the full informationContent, so the string can be as
            // long as the item text.
            return "DataBean{" +
                    "adminHeadImage='" + adminHeadImage + '\'' +
                    ", adminRealName='" + adminRealName + '\'' +
                    ", figureUrl='" + figureUrl + '\'' +
                    ", informationCategoriesType=" + informationCategoriesType +
                    ", informationCommentsFlag=" + informationCommentsFlag +
                    ", informationCommentsNumber='" + informationCommentsNumber + '\'' +
                    ", informationContent='" + informationContent + '\'' +
                    ", informationCreateTime='" + informationCreateTime + '\'' +
                    ", informationFigureType=" + informationFigureType +
                    ", informationId=" + informationId +
                    ", informationIsHot=" + informationIsHot +
                    ", informationIsTop=" + informationIsTop +
                    ", informationName='" + informationName + '\'' +
                    ", informationStatus=" + informationStatus +
                    ", informationViews=" + informationViews +
                    ", issuerId=" + issuerId +
                    ", typeName='" + typeName + '\'' +
                    '}';
        }
    }
}
