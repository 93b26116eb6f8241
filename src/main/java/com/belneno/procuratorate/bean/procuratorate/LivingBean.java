/*
 * Models one live-studio payload and its recorded sessions as plain mutable holders, with DataBean
 * supplied to BaseBean as its type argument. DataBean extends HistoryBean, so one DataBean object
 * carries both the record fields of HistoryBean and the studio fields declared on DataBean, and it
 * holds a list of StudioMediaList entries. No method here computes, validates or converts
 * anything: every getter returns the stored value and every setter overwrites it. Unset ints
 * therefore read 0, unset references read null, and times stay as plain strings that are never
 * parsed here.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

import java.util.List;

/**
 * Declares DataBean as BaseBean's type argument; because DataBean is a HistoryBean, a value of the
 * payload type can also be passed wherever a HistoryBean is expected.
 */
public class LivingBean extends BaseBean<LivingBean.DataBean> {
    /**
     * Holds one recorded session and is also the superclass of DataBean, so any field added here
     * becomes part of every DataBean, though DataBean.toString will not print it.
     */
    public static class HistoryBean {
        private String adminAccount;
        /**
         * DataBean declares a field of the same name and overrides both accessors, so for a
         * DataBean object no method reads or writes this field and it stays null there.
         */
        private String adminHeadImage;
        /**
         * An int, so an unset id reads 0, not null, and cannot be told apart from a real id of 0.
         */
        private int recordId;
        /**
         * Start and end times are kept as plain strings; nothing here parses or orders them, so
         * comparing recordStartTime with recordEndTime is left to the caller.
         */
        private String recordEndTime;
        private String recordFigure;
        private String recordName;
        private String recordStartTime;
        private String recordUrl;
        private String recordVid;

        public int getRecordId() {
            return recordId;
        }

        public String getRecordEndTime() {
            return recordEndTime;
        }

        public String getRecordFigure() {
            return recordFigure;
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

        public String getAdminHeadImage() {
            return adminHeadImage;
        }

        public String getAdminAccount() {
            return adminAccount;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setRecordEndTime(String recordEndTime) {
            this.recordEndTime = recordEndTime;
        }

        public void setRecordFigure(String recordFigure) {
            this.recordFigure = recordFigure;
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

        public void setAdminHeadImage(String adminHeadImage) {
            this.adminHeadImage = adminHeadImage;
        }

        public void setAdminAccount(String adminAccount) {
            this.adminAccount = adminAccount;
        }

        @Override
        public String toString() {
            // Built by plain concatenation, so a null string prints inside its quotes as the word
            // null, e.g. recordUrl='null', and an unset recordId prints as 0.
            return "HistoryBean{" +
                    "adminAccount='" + adminAccount + '\'' +
                    ", adminHeadImage='" + adminHeadImage + '\'' +
                    ", recordId=" + recordId +
                    ", recordEndTime='" + recordEndTime + '\'' +
                    ", recordFigure='" + recordFigure + '\'' +
                    ", recordName='" + recordName + '\'' +
                    ", recordStartTime='" + recordStartTime + '\'' +
                    ", recordUrl='" + recordUrl + '\'' +
                    ", recordVid='" + recordVid + '\'' +
                    '}';
        }
    }

    /**
     * Live-studio payload layered on HistoryBean: it inherits every record getter and setter, so
     * one object can hold both a studio and a recording, and it adds studio identity, stream
     * addresses, timing and media fields.
     */
    public static class DataBean extends HistoryBean {
        private int adminId;
        private String adminRealName;
        /**
         * Hides HistoryBean.adminHeadImage; inside DataBean the name refers to this field, and the
         * overrides below route every get and set here.
         */
        private String adminHeadImage;
        private String pullChanelId;
        private String pushChanelId;
        private String studioCreateTime;
        private String studioDesc;
        private int studioDuration;
        private String studioEndTime;
        private String studioFigureUrl;
        private int studioId;
        /**
         * Kept as an int, not a boolean, so any value may be stored; nothing here limits it to 0
         * or 1.
         */
        private int studioIsOpen;
        private String studioName;
        /**
         * Three pull addresses in different stream formats (FLV, HLS M3U8, RTMP), each held
         * independently; any of them may be null, so code choosing one to play should check it
         * first.
         */
        private String studioPullFlowFlv;
        private String studioPullFlowM3u8;
        private String studioPullFlowRtmp;
        private String studioPushFlow;
        private String studioStartTime;
        private int studioType;
        private String studioVideoUrl;
        /**
         * Holds the list reference exactly as set, not a copy; it is null until setStudioMediaList
         * is called, so callers must null-check before iterating.
         */
        private List<StudioMediaList> studioMediaList;

        public int getAdminId() {
            return adminId;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public String getPullChanelId() {
            return pullChanelId;
        }

        public String getPushChanelId() {
            return pushChanelId;
        }

        public String getStudioCreateTime() {
            return studioCreateTime;
        }

        public String getStudioDesc() {
            return studioDesc;
        }

        public int getStudioDuration() {
            return studioDuration;
        }

        public String getStudioEndTime() {
            return studioEndTime;
        }

        public String getStudioFigureUrl() {
            return studioFigureUrl;
        }

        public int getStudioId() {
            return studioId;
        }

        public int getStudioIsOpen() {
            return studioIsOpen;
        }

        public String getStudioName() {
            return studioName;
        }

        public String getStudioPullFlowFlv() {
            return studioPullFlowFlv;
        }

        public String getStudioPullFlowM3u8() {
            return studioPullFlowM3u8;
        }

        public String getStudioPullFlowRtmp() {
            return studioPullFlowRtmp;
        }

        public String getStudioPushFlow() {
            return studioPushFlow;
        }

        public String getStudioStartTime() {
            return studioStartTime;
        }

        public int getStudioType() {
            return studioType;
        }

        public String getStudioVideoUrl() {
            return studioVideoUrl;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean's
         * contents.
         */
        public List<StudioMediaList> getStudioMediaList() {
            return studioMediaList;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public void setPullChanelId(String pullChanelId) {
            this.pullChanelId = pullChanelId;
        }

        public void setPushChanelId(String pushChanelId) {
            this.pushChanelId = pushChanelId;
        }

        public void setStudioCreateTime(String studioCreateTime) {
            this.studioCreateTime = studioCreateTime;
        }

        public void setStudioDesc(String studioDesc) {
            this.studioDesc = studioDesc;
        }

        public void setStudioDuration(int studioDuration) {
            this.studioDuration = studioDuration;
        }

        public void setStudioEndTime(String studioEndTime) {
            this.studioEndTime = studioEndTime;
        }

        public void setStudioFigureUrl(String studioFigureUrl) {
            this.studioFigureUrl = studioFigureUrl;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        public void setStudioIsOpen(int studioIsOpen) {
            this.studioIsOpen = studioIsOpen;
        }

        public void setStudioName(String studioName) {
            this.studioName = studioName;
        }

        public void setStudioPullFlowFlv(String studioPullFlowFlv) {
            this.studioPullFlowFlv = studioPullFlowFlv;
        }

        public void setStudioPullFlowM3u8(String studioPullFlowM3u8) {
            this.studioPullFlowM3u8 = studioPullFlowM3u8;
        }

        public void setStudioPullFlowRtmp(String studioPullFlowRtmp) {
            this.studioPullFlowRtmp = studioPullFlowRtmp;
        }

        public void setStudioPushFlow(String studioPushFlow) {
            this.studioPushFlow = studioPushFlow;
        }

        public void setStudioStartTime(String studioStartTime) {
            this.studioStartTime = studioStartTime;
        }

        public void setStudioType(int studioType) {
            this.studioType = studioType;
        }

        public void setStudioVideoUrl(String studioVideoUrl) {
            this.studioVideoUrl = studioVideoUrl;
        }

        public void setStudioMediaList(List<StudioMediaList> studioMediaList) {
            this.studioMediaList = studioMediaList;
        }

        /**
         * These overrides bind to DataBean's own field, so through dynamic dispatch a value set
         * via a HistoryBean-typed reference to a DataBean is read back from the same place.
         */
        @Override
        public String getAdminHeadImage() {
            return adminHeadImage;
        }

        @Override
        public void setAdminHeadImage(String adminHeadImage) {
            this.adminHeadImage = adminHeadImage;
        }

        @Override
        public String toString() {
            // Lists only fields declared in DataBean, not the inherited record fields or
            // adminAccount; studioMediaList prints through List.toString, which calls each
            // StudioMediaList.toString, or prints null when the list is unset.
            return "DataBean{" +
                    "adminId=" + adminId +
                    ", adminRealName='" + adminRealName + '\'' +
                    ", adminHeadImage='" + adminHeadImage + '\'' +
                    ", pullChanelId='" + pullChanelId + '\'' +
                    ", pushChanelId='" + pushChanelId + '\'' +
                    ", studioCreateTime='" + studioCreateTime + '\'' +
                    ", studioDesc='" + studioDesc + '\'' +
                    ", studioDuration=" + studioDuration +
                    ", studioEndTime='" + studioEndTime + '\'' +
                    ", studioFigureUrl='" + studioFigureUrl + '\'' +
                    ", studioId=" + studioId +
                    ", studioIsOpen=" + studioIsOpen +
                    ", studioName='" + studioName + '\'' +
                    ", studioPullFlowFlv='" + studioPullFlowFlv + '\'' +
                    ", studioPullFlowM3u8='" + studioPullFlowM3u8 + '\'' +
                    ", studioPullFlowRtmp='" + studioPullFlowRtmp + '\'' +
                    ", studioPushFlow='" + studioPushFlow + '\'' +
                    ", studioStartTime='" + studioStartTime + '\'' +
                    ", studioType=" + studioType +
                    ", studioVideoUrl='" + studioVideoUrl + '\'' +
                    ", studioMediaList=" + studioMediaList +
                    '}';
        }
    }



    /**
     * One media item in DataBean.studioMediaList; its studioId is a separate field from
     * DataBean.studioId, and nothing here keeps the two equal.
     */
    public static class StudioMediaList {
        private int mediaId;
        private int mediaStatus;
        private int mediaType;
        private String mediaUrl;
        private int studioId;

        public int getMediaId() {
            return mediaId;
        }

        public int getMediaStatus() {
            return mediaStatus;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public int getStudioId() {
            return studioId;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public void setMediaStatus(int mediaStatus) {
            this.mediaStatus = mediaStatus;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        @Override
        public String toString() {
            return "StudioMediaList{" +
                    "mediaId=" + mediaId +
                    ", mediaStatus=" + mediaStatus +
                    ", mediaType=" + mediaType +
                    ", mediaUrl='" + mediaUrl + '\'' +
                    ", studioId=" + studioId +
                    '}';
        }
    }
}
