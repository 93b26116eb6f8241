/*
 * Holds one list of strings behind a getter and setter that store and return the given reference
 * unchanged.
 */
package com.tencent.common.bean;

import java.util.List;

public class HistoryBean {

    private List<String> mHistoryList;

    public List<String> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(List<String> mHistoryList) {
        this.mHistoryList = mHistoryList;
    }

}
