/*
 * Holds a response envelope made of a numeric code, a message, a success flag and one nested
 * DataBean describing an app version record. Both classes only store what their setters receive
 * and return it from their getters, with no checks or conversion. Every field therefore starts at
 * the Java default (0, false or null) until its setter runs.
 */
package com.belneno.procuratorate.bean;

public class VersionBean {

    private int code;
    /**
     * Stays null until setResult is called, so chaining getResult() into a DataBean getter on an
     * envelope that never received a result throws a NullPointerException.
     */
    private DataBean result;
    private String msg;
    /**
     * Kept apart from code, and nothing here ties the two together, so a code and a success flag
     * can disagree.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without a VersionBean and attached later through
     * setResult.
     */
    public static class DataBean {

        private String appVersion;
        private String appVersionCreateDate;
        private String appVersionDesc;
        /**
         * The int fields default to 0, so an id, status or type that was never set cannot be told
         * apart from an explicit 0.
         */
        private int appVersionId;
        private String appVersionName;
        private int appVersionStatus;
        private int appVersionType;
        /**
         * Stored exactly as given; this class does not parse or check the value.
         */
        private String appDownUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppVersionCreateDate() {
            return appVersionCreateDate;
        }

        public void setAppVersionCreateDate(String appVersionCreateDate) {
            this.appVersionCreateDate = appVersionCreateDate;
        }

        public String getAppVersionDesc() {
            return appVersionDesc;
        }

        public void setAppVersionDesc(String appVersionDesc) {
            this.appVersionDesc = appVersionDesc;
        }

        public int getAppVersionId() {
            return appVersionId;
        }

        public void setAppVersionId(int appVersionId) {
            this.appVersionId = appVersionId;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public int getAppVersionStatus() {
            return appVersionStatus;
        }

        public void setAppVersionStatus(int appVersionStatus) {
            this.appVersionStatus = appVersionStatus;
        }

        public int getAppVersionType() {
            return appVersionType;
        }

        public void setAppVersionType(int appVersionType) {
            this.appVersionType = appVersionType;
        }

        public String getAppDownUrl() {
            return appDownUrl;
        }

        public void setAppDownUrl(String appDownUrl) {
            this.appDownUrl = appDownUrl;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and int fields are printed bare, so a
            // null string shows as 'null'. For example, appVersion "1.2" with appVersionId 5
            // prints DataBean{appVersion='1.2', ..., appVersionId=5, ...}.
            return "DataBean{" +
                    "appVersion='" + appVersion + '\'' +
                    ", appVersionCreateDate='" + appVersionCreateDate + '\'' +
                    ", appVersionDesc='" + appVersionDesc + '\'' +
                    ", appVersionId=" + appVersionId +
                    ", appVersionName='" + appVersionName + '\'' +
                    ", appVersionStatus=" + appVersionStatus +
                    ", appVersionType=" + appVersionType +
                    ", appDownUrl='" + appDownUrl + '\'' +
                    '}';
        }
    }
}
