/*
 * Holds an integer code, a message string and a nested record of user and admin details, each read
 * and written only through plain getters and setters. No method checks or converts anything, so
 * unset Strings stay null and unset ints stay 0. Only the nested record implements Serializable,
 * so it can go through Java serialization on its own while the wrapper cannot.
 */
package com.tencent.common.bean;

import java.io.Serializable;

public class UserInfoResultBean {

    /**
     * Starts at 0 until setCode runs; no range is enforced, so any int is stored as given.
     */
    private int code;
    /**
     * Null until setResult runs, so callers of getResult must handle a missing record.
     */
    private UserInfoBean result;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserInfoBean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setResult(UserInfoBean result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built without an outer instance. It has no serialVersionUID, so
     * Java derives one from the class shape; adding or removing a field changes that id, and
     * reading forms written before the change throws InvalidClassException.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * The first nine fields are the user-prefixed and token values; the int ones default to 0
         * and the Strings to null.
         */
        private String qqToken;
        private String userCreateTime;
        private String userHeadImage;
        private int userId;
        private String userName;
        private String userNickName;
        private String userPhone;
        private int userStatus;
        private String wechatToken;

        /**
         * The admin-prefixed fields sit in the same object as the user ones, so one record can
         * carry both sets; nothing links adminId to userId.
         */
        private String adminAccount;

        private String adminCreateTime;

        private String adminHeadImage;

        private int adminId;

        private String adminPassword;

        private String adminRealName;

        private int adminStatus;

        public String getAdminAccount() {
            return adminAccount;
        }

        public String getAdminCreateTime() {
            return adminCreateTime;
        }

        public String getAdminHeadImage() {
            return adminHeadImage;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getAdminPassword() {
            return adminPassword;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public int getAdminStatus() {
            return adminStatus;
        }

        public void setAdminAccount(String adminAccount) {
            this.adminAccount = adminAccount;
        }

        public void setAdminCreateTime(String adminCreateTime) {
            this.adminCreateTime = adminCreateTime;
        }

        public void setAdminHeadImage(String adminHeadImage) {
            this.adminHeadImage = adminHeadImage;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminPassword(String adminPassword) {
            this.adminPassword = adminPassword;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public void setAdminStatus(int adminStatus) {
            this.adminStatus = adminStatus;
        }

        public String getQqToken() {
            return qqToken;
        }

        public String getUserCreateTime() {
            return userCreateTime;
        }

        public String getUserHeadImage() {
            return userHeadImage;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public String getWechatToken() {
            return wechatToken;
        }

        public void setQqToken(String qqToken) {
            this.qqToken = qqToken;
        }

        public void setUserCreateTime(String userCreateTime) {
            this.userCreateTime = userCreateTime;
        }

        public void setUserHeadImage(String userHeadImage) {
            this.userHeadImage = userHeadImage;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setWechatToken(String wechatToken) {
            this.wechatToken = wechatToken;
        }

        /**
         * Lists all sixteen fields in declaration order, user and token fields first, then admin
         * fields. A null String prints as the word null inside the quotes, for example
         * qqToken='null'.
         */
        @Override
        public String toString() {
            return "UserInfoBean{" +
                    "qqToken='" + qqToken + '\'' +
                    ", userCreateTime='" + userCreateTime + '\'' +
                    ", userHeadImage='" + userHeadImage + '\'' +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", userNickName='" + userNickName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", userStatus=" + userStatus +
                    ", wechatToken='" + wechatToken + '\'' +
                    ", adminAccount='" + adminAccount + '\'' +
                    ", adminCreateTime='" + adminCreateTime + '\'' +
                    ", adminHeadImage='" + adminHeadImage + '\'' +
                    ", adminId=" + adminId +
                    ", adminPassword='" + adminPassword + '\'' +
                    ", adminRealName='" + adminRealName + '\'' +
                    ", adminStatus=" + adminStatus +
                    '}';
        }
    }
}
