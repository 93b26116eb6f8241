/*
 * Binds the paged message reply so that fastjson can fill result as a RecordBean. The page
 * counters land in its int fields and each record becomes a DataBean. Only DataBean is
 * Serializable; RecordBean and the outer bean are not. So single messages, not whole pages, can
 * travel in a Bundle.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system messages: result is a RecordBean holding the page fields and its records.
 */
public class MessageBean extends BaseBean<MessageBean.RecordBean> {

    public static class RecordBean {

        /**
         * Page counters as the server sends them. Any counter missing from the reply reads as 0,
         * not as an error, so use the records list to tell whether the page holds anything.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * Null when the server sends no records.
         */
        private List<DataBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }
    }

    /**
     * One message. Serializable because the detail screen receives it in a Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * A fixed serialVersionUID lets a message written into a Bundle be read back as long as
         * the fields stay compatible.
         */
        private static final long serialVersionUID = 1L;

        private String messageTitle;
        /**
         * Kept as the text the server sent; nothing here parses or formats the time.
         */
        private String messageTime;
        private String messageContent;

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        @Override
        public String toString() {
            // For logging only. Null fields print as the word null, and the full message content
            // is included.
            return "DataBean{" +
                    "messageTitle='" + messageTitle + '\'' +
                    ", messageTime='" + messageTime + '\'' +
                    ", messageContent='" + messageContent + '\'' +
                    '}';
        }
    }
}
