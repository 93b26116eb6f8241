/*
 * Serializable wrapper around a list of contacts, each with a name and an index letter; the list
 * stays null until setData is called.
 */
package com.tencent.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表，DataBean按姓名拼音首字母(sortLetters)排序。
 */
public class ContactListBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds no ordering logic, so whoever fills the list must sort it by sortLetters. Being
     * static, it is built without an outer instance.
     */
    public static class DataBean implements Serializable {
        /**
         * 姓名
         */
        private String beName;
        /**
         * 拼音首字母，A-Z或"#"
         */
        private String sortLetters;

        public String getBeName() {
            return beName;
        }

        public void setBeName(String beName) {
            this.beName = beName;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
