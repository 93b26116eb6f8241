/*
 * Serializable wrapper for address-book entries, each with a name, a phone number and an index
 * letter. All fields start null.
 */
package com.tencent.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 手机通讯录联系人，DataBean按姓名拼音首字母(sortLetters)排序。
 */
public class MobileContactBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * Stored as given; nothing here checks its format.
         */
        private String phoneNum;
        /**
         * 拼音首字母，A-Z或"#"
         */
        private String sortLetters;

        /**
         * Lets an entry be made empty and then filled through the setters.
         */
        public DataBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
