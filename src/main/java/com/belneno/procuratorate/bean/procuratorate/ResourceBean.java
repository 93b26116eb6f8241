/*
 * Describes a paged list of resources: ResultBean carries the paging counters and a list of
 * DataBean entries, and ResourceBean supplies ResultBean to BaseBean as its type argument. Each
 * DataBean is a plain holder for one resource with its author, type and counters, and
 * ResourceDetailBean reuses the same DataBean for a single resource. Nothing here fetches, pages
 * or checks values, so every field reads exactly what was last set, with 0 or null when unset.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

public class ResourceBean extends BaseBean<ResourceBean.ResultBean> {

    /**
     * Distinct int codes, 1 and 2. Being static final primitives they are compile-time constants
     * that get inlined into the code that reads them, so changing a value requires recompiling
     * those callers.
     */
    public static final int TYPE_HISTORY_LIVE = 1;
    public static final int TYPE_RESOURCE = 2;

    /**
     * One page of results. The five counters are stored as given and never recomputed, so with
     * total 25 and size 10, pages reads 3 only if it was set to 3.
     */
    public static class ResultBean {
        private int current;
        private int pages;
        /**
         * Entries of the current page; null when unset, and the getter returns this same list
         * rather than a copy.
         */
        private List<DataBean> records;
        private int size;
        private int total;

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
            // Prints records through List.toString, so each DataBean is expanded in full and a
            // large page yields a long string.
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
     * One resource entry, used both inside ResultBean.records and as the whole payload type of
     * ResourceDetailBean, so a change to its fields affects both.
     */
    public static class DataBean {
        private String adminHeadImage;
        /**
         * Held as a String here, whereas LivingBean.DataBean keeps adminId as an int; code moving
         * ids between the two must convert.
         */
        private String adminId;
        private String adminRealName;
        private int commentNumber;
        private String resorurceUrl;
        /**
         * An int flag, not a boolean; nothing here restricts its values.
         */
        private int resourceCommentsFlag;
        private String resourceCreateTime;
        private String resourceFigre;
        private int resourceId;
        private int resourceStatus;
        private String resourceTitle;
        /**
         * A plain int; nothing in this class ties it to TYPE_HISTORY_LIVE or TYPE_RESOURCE.
         */
        private int resourceType;
        private int resourceViews;
        /**
         * Stored separately from typeName; nothing here keeps the id and the name in step.
         */
        private int resoureceTypeId;
        private String typeName;

        public String getAdminHeadImage() {
            return adminHeadImage;
        }

        public String getAdminId() {
            return adminId;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getResorurceUrl() {
            return resorurceUrl;
        }

        public int getResourceCommentsFlag() {
            return resourceCommentsFlag;
        }

        public String getResourceCreateTime() {
            return resourceCreateTime;
        }

        public String getResourceFigre() {
            return resourceFigre;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getResourceStatus() {
            return resourceStatus;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getResourceViews() {
            return resourceViews;
        }

        public int getResoureceTypeId() {
            return resoureceTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAdminHeadImage(String adminHeadImage) {
            this.adminHeadImage = adminHeadImage;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setResorurceUrl(String resorurceUrl) {
            this.resorurceUrl = resorurceUrl;
        }

        public void setResourceCommentsFlag(int resourceCommentsFlag) {
            this.resourceCommentsFlag = resourceCommentsFlag;
        }

        public void setResourceCreateTime(String resourceCreateTime) {
            this.resourceCreateTime = resourceCreateTime;
        }

        public void setResourceFigre(String resourceFigre) {
            this.resourceFigre = resourceFigre;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceStatus(int resourceStatus) {
            this.resourceStatus = resourceStatus;
        }

        public void setResourceTitle(String resourceTitle) {
            this.resourceTitle = resourceTitle;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setResourceViews(int resourceViews) {
            this.resourceViews = resourceViews;
        }

        public void setResoureceTypeId(int resoureceTypeId) {
            this.resoureceTypeId = resoureceTypeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "adminHeadImage='" + adminHeadImage + '\'' +
                    ", adminId='" + adminId + '\'' +
                    ", adminRealName='" + adminRealName + '\'' +
                    ", commentNumber=" + commentNumber +
                    ", resorurceUrl='" + resorurceUrl + '\'' +
                    ", resourceCommentsFlag=" + resourceCommentsFlag +
                    ", resourceCreateTime='" + resourceCreateTime + '\'' +
                    ", resourceFigre='" + resourceFigre + '\'' +
                    ", resourceId=" + resourceId +
                    ", resourceStatus=" + resourceStatus +
                    ", resourceTitle='" + resourceTitle + '\'' +
                    ", resourceType=" + resourceType +
                    ", resourceViews=" + resourceViews +
                    ", resoureceTypeId=" + resoureceTypeId +
                    ", typeName='" + typeName + '\'' +
                    '}';
        }
    }
}
