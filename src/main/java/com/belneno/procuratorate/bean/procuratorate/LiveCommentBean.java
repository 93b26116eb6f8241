/*
 * Describes a page of live comments: BaseBean is parameterized with ResultBean, which has the same
 * paging shape as InformationBean.ResultBean (current, pages, size, total, records). Each DataBean
 * is a plain comment holder and does not implement MultiItemEntity. Accessors copy values straight
 * through, so counters start at 0 and the records list starts as null.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

public class LiveCommentBean extends BaseBean<LiveCommentBean.ResultBean> {

    /**
     * Paging counters are not cross-checked against each other or against the length of records.
     */
    public static class ResultBean {

        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * Kept by reference through setRecords, so callers that append to the same list object see
         * the change here too.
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
            // Prints records through List.toString, so every comment's text is included and the
            // output grows with the page size.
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
     * One comment. Its studioId and userId are bare ints with no link to other beans in this code.
     */
    public static class DataBean {

        private String commentsContent;
        private int commentsId;
        /**
         * An int status with no meaning assigned here, defaulting to 0 when it was never set.
         */
        private int commentsStatus;
        /**
         * A String timestamp, so ordering comments by time requires parsing it outside this class.
         */
        private String commentsTime;
        private int studioId;
        private int userId;
        private String userName;

        public String getCommentsContent() {
            return commentsContent;
        }

        public int getCommentsId() {
            return commentsId;
        }

        public int getCommentsStatus() {
            return commentsStatus;
        }

        public String getCommentsTime() {
            return commentsTime;
        }

        public int getStudioId() {
            return studioId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommentsContent(String commentsContent) {
            this.commentsContent = commentsContent;
        }

        public void setCommentsId(int commentsId) {
            this.commentsId = commentsId;
        }

        public void setCommentsStatus(int commentsStatus) {
            this.commentsStatus = commentsStatus;
        }

        public void setCommentsTime(String commentsTime) {
            this.commentsTime = commentsTime;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        @Override
        public String toString() {
            // userName and commentsContent are quoted and may print as 'null' when unset.
            return "DataBean{" +
                    "commentsContent='" + commentsContent + '\'' +
                    ", commentsId=" + commentsId +
                    ", commentsStatus=" + commentsStatus +
                    ", commentsTime='" + commentsTime + '\'' +
                    ", studioId=" + studioId +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }
}
