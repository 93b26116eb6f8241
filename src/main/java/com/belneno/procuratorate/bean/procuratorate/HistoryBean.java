/*
 * Describes one page of history items. It holds size, current, pages and total counters and a
 * records list of DataBean. Each DataBean implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper and reports its type field as the item type, so a multi-type list
 * adapter can choose a layout per record from that number. DataBean combines general item fields
 * (id, URLs, name, publisher, comment count, pictures) with a separate group of record* fields.
 * Nothing here enforces which group is filled for a given type.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

/**
 * Passes HistoryBean itself as BaseBean's type argument, so the generic slot refers back to this
 * class rather than to a separate payload type.
 */
public class HistoryBean extends BaseBean<HistoryBean> {

    /**
     * The four paging counters default to 0, and nothing checks that they agree with each other,
     * for example that current does not exceed pages.
     */
    private int size;
    private int current;
    private int pages;
    private int total;
    /**
     * Null until setRecords runs. The setter keeps the caller's list object, so later changes to
     * that list show through getRecords.
     */
    private List<DataBean> records;

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getRecords() {
        return records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRecords(List<DataBean> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Embeds records through List.toString, which calls each DataBean's toString, so the
        // output grows with the number of records on the page.
        return "HistoryBean{" +
                "size=" + size +
                ", current=" + current +
                ", pages=" + pages +
                ", total=" + total +
                ", records=" + records +
                '}';
    }

    /**
     * A single history item. Its type field also serves as the adapter view type.
     */
    public static class DataBean implements MultiItemEntity {

        private int id;
        private String videoUrl;
        private String coverUrl;
        private String name;
        private String publisherName;
        private int commentNum;
        /**
         * Read by getItemType, so changing this value changes which layout a multi-type adapter
         * picks for the item. The values used as keys are not defined here.
         */
        private int type;
        /**
         * Assigned by reference in setPicture, so getPicture returns the same list the caller
         * passed in, or null if none was set.
         */
        private List<String> picture;

        /**
         * A second group of record-specific fields that sits next to the general item fields. Each
         * may stay null or 0 when the item is filled only through the other group.
         */
        private String recordEndTime;
        private String recordFigure;
        private int recordId;
        private String recordName;
        private String recordStartTime;
        private String recordUrl;
        private String recordVid;


        public int getId() {
            return id;
        }

        public List<String> getPicture() {
            return picture;
        }


        public String getVideoUrl() {
            return videoUrl;
        }


        public String getName() {
            return name;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getRecordEndTime() {
            return recordEndTime;
        }

        public String getRecordFigure() {
            return recordFigure;
        }

        public int getRecordId() {
            return recordId;
        }

        public String getRecordName() {
            return recordName;
        }

        public String getRecordStartTime() {
            return recordStartTime;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public String getRecordVid() {
            return recordVid;
        }

        public void setRecordEndTime(String recordEndTime) {
            this.recordEndTime = recordEndTime;
        }

        public void setRecordFigure(String recordFigure) {
            this.recordFigure = recordFigure;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public void setRecordStartTime(String recordStartTime) {
            this.recordStartTime = recordStartTime;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        public void setRecordVid(String recordVid) {
            this.recordVid = recordVid;
        }


        @Override
        public String toString() {
            // Lists picture right after id and prints type last, so the output order does not
            // follow the field declaration order.
            return "DataBean{" +
                    "id=" + id +
                    ", picture=" + picture +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", publisherName='" + publisherName + '\'' +
                    ", commentNum=" + commentNum +
                    ", recordEndTime='" + recordEndTime + '\'' +
                    ", recordFigure='" + recordFigure + '\'' +
                    ", recordId=" + recordId +
                    ", recordName='" + recordName + '\'' +
                    ", recordStartTime='" + recordStartTime + '\'' +
                    ", recordUrl='" + recordUrl + '\'' +
                    ", recordVid='" + recordVid + '\'' +
                    ", type=" + type +
                    '}';
        }

        @Override
        public int getItemType() {
            // Returns type unchanged, so an item whose type was never set reports view type 0.
            return type;
        }
    }
}
