/*
 * Reads phone contacts from a cursor and orders contact lists alphabetically by the spelling
 * CharacterParser gives each name. Both sort methods set each bean's sortLetters to the upper-case
 * first letter of that spelling when it is A to Z, and to "#" otherwise, then sort with their
 * comparator. getModels collects name and number rows and passes them through filledData.
 */
package com.belneno.procuratorate.utils;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tencent.common.bean.ContactListBean;
import com.tencent.common.bean.MobileContactBean;
import com.tencent.common.utils.pinyin.CharacterParser;
import com.tencent.common.utils.pinyin.PinyinComparator;
import com.tencent.common.utils.pinyin.PinyinContactDetailsBeanComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinYinUtils {

    public static List<MobileContactBean.DataBean> filledData(List<MobileContactBean.DataBean> dataList) {
        CharacterParser characterParser = CharacterParser.getInstance();
        PinyinComparator pinyinComparator = new PinyinComparator();
        // The beans in dataList are updated in place and also collected into this new list, which
        // is the one sorted, so dataList keeps its order.
        List<MobileContactBean.DataBean> mSortList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            MobileContactBean.DataBean dataBean = dataList.get(i);
            String pinyin = characterParser.getSelling(dataList.get(i).getName());
            // Needs a non-empty spelling; an empty one makes substring throw. A spelling "zhang"
            // gives "Z", while one starting with "8" fails the [A-Z] test and gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                dataBean.setSortLetters(sortString.toUpperCase());
            } else {
                dataBean.setSortLetters("#");
            }
            mSortList.add(dataBean);
        }
        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    public static List<ContactListBean.DataBean> OrderData(List<ContactListBean.DataBean> dataList) {
        CharacterParser characterParser = CharacterParser.getInstance();
        PinyinContactDetailsBeanComparator pinyinComparator = new PinyinContactDetailsBeanComparator();
        List<ContactListBean.DataBean> mSortList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ContactListBean.DataBean dataBean = dataList.get(i);
            String pinyin = characterParser.getSelling(dataBean.getBeName());
            String sortString = "";
            // Unlike filledData, an empty spelling is allowed here and ends in "#".
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            if (!TextUtils.isEmpty(sortString) && sortString.matches("[A-Z]")) {
                dataBean.setSortLetters(sortString.toUpperCase());
            } else {
                dataBean.setSortLetters("#");
            }
            mSortList.add(dataBean);
        }
        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    public static List<MobileContactBean.DataBean> getModels(Cursor cursor) {
        // A null cursor gives null, not an empty list.
        if (cursor == null) {
            return null;
        }
        List<MobileContactBean.DataBean> datas = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // A row becomes a bean only when both name and number are non-empty; duplicate
                // rows stay separate entries.
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                //传递到筛选数据那里显示
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNum)) {
                    MobileContactBean.DataBean bean = new MobileContactBean.DataBean();
                    bean.setName(name);
                    bean.setPhoneNum(phoneNum);
                    datas.add(bean);
                }
            }

            if (datas.size() > 0) {
                datas = filledData(datas);
            }
        } catch (Exception e) {
            // Any exception, such as a missing column index of -1 or a failure in filledData, is
            // printed, and the list collected so far is returned unsorted.
            e.printStackTrace();
        } finally {
            // The cursor is closed in every case, so the caller must not read it afterwards.
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }
}
