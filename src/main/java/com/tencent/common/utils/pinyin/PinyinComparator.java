/*
 * Orders MobileContactBean.DataBean entries by sortLetters, placing "@" first, "#" last and the
 * rest in String order.
 */
package com.tencent.common.utils.pinyin;

import com.tencent.common.bean.MobileContactBean;

import java.util.Comparator;

/**
 * 用于对汉字的字符进行排序
 */
public class PinyinComparator implements Comparator<MobileContactBean.DataBean> {

    public int compare(MobileContactBean.DataBean o1, MobileContactBean.DataBean o2) {
        // For example, o1 "@" and o2 "A" gives -1, o1 "#" and o2 "Z" gives 1, and "A" against "B"
        // is negative.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
