/*
 * Builds the preset option lists for a live-streaming screen: video filters, stream quality levels
 * and beauty levels. Each method creates new bean objects on every call and returns them in
 * display order, so a caller can change selection or progress on a returned list without affecting
 * later calls.
 */
package com.belneno.procuratorate.utils.live_helper;

import android.content.Context;

import com.belneno.procuratorate.bean.procuratorate.live.BeautityBean;
import com.belneno.procuratorate.bean.procuratorate.live.FilterBean;
import com.belneno.procuratorate.bean.procuratorate.live.SettingBean;
import com.belneno.procuratorate.constact.SysConstant;

import java.util.ArrayList;
import java.util.List;

public class LiveActivityHelper {

    /**
     * Returns four filters in fixed order with only the first marked selected, so a list built
     * from this data starts on the first filter and the other three are explicitly set to not
     * selected.
     */
    public static List<FilterBean> getFilterList(Context context){
        List<FilterBean> filterBeanList = new ArrayList<>();
        FilterBean filterBean1 = new FilterBean();
        filterBean1.setName("无效果");
        filterBean1.setSelect(true);

        FilterBean filterBean2 = new FilterBean();
        filterBean2.setName("暖色");
        filterBean2.setSelect(false);

        FilterBean filterBean3 = new FilterBean();
        filterBean3.setName("冷艳");
        filterBean3.setSelect(false);

        FilterBean filterBean4 = new FilterBean();
        filterBean4.setName("黑白");
        filterBean4.setSelect(false);

        filterBeanList.add(filterBean1);
        filterBeanList.add(filterBean2);
        filterBeanList.add(filterBean3);
        filterBeanList.add(filterBean4);
        return filterBeanList;
    }

    /**
     * Returns five quality presets. The first four pair a width and height with a SysConstant
     * rate, rising from 360x480 to 1080x1920; height is always the larger value, so sizes are
     * given in portrait orientation.
     */
    public static List<SettingBean> getSettingBeanList(Context context){
        List<SettingBean> settingBeanList = new ArrayList<>();
        SettingBean settingBean1 = new SettingBean();
        settingBean1.setName("流畅");
        settingBean1.setWidth(360);
        settingBean1.setHeight(480);
        settingBean1.setRate(SysConstant.SETTING_360p);

        SettingBean settingBean2 = new SettingBean();
        settingBean2.setName("标清");
        settingBean2.setWidth(480);
        settingBean2.setHeight(640);
        settingBean2.setRate(SysConstant.SETTING_480p);

        SettingBean settingBean3 = new SettingBean();
        settingBean3.setName("高清");
        settingBean3.setWidth(720);
        settingBean3.setHeight(1080);
        settingBean3.setRate(SysConstant.SETTING_720p);

        SettingBean settingBean4 = new SettingBean();
        settingBean4.setName("超清");
        settingBean4.setWidth(1080);
        settingBean4.setHeight(1920);
        settingBean4.setRate(SysConstant.SETTING_1080p);

        // The fifth preset is the only one that calls setSelect(true), which makes it the default
        // choice; it reuses the 480x640 size of the second preset but takes a literal rate of
        // 600000 instead of a SysConstant value.
        SettingBean settingBean5 = new SettingBean();
        settingBean5.setName("自适应");
        settingBean5.setRate(600000);
        settingBean5.setWidth(480);
        settingBean5.setHeight(640);
        settingBean5.setSelect(true);

        settingBeanList.add(settingBean1);
        settingBeanList.add(settingBean2);
        settingBeanList.add(settingBean3);
        settingBeanList.add(settingBean4);
        settingBeanList.add(settingBean5);

        return settingBeanList;
    }

    /**
     * Returns three beauty options whose starting progress values are 40, 20 and 20 in the order
     * they are added below; progress is stored as a plain int and no range is enforced here.
     */
    public static List<BeautityBean> getBeautityBeanList(Context context){
        List<BeautityBean> beautityBeanList = new ArrayList<>();
        BeautityBean beautityBean1 = new BeautityBean();
        beautityBean1.setName("磨皮");
        beautityBean1.setProgress(40);

        BeautityBean beautityBean2 = new BeautityBean();
        beautityBean2.setName("美白");
        beautityBean2.setProgress(20);

        BeautityBean beautityBean3 = new BeautityBean();
        beautityBean3.setName("红润");
        beautityBean3.setProgress(20);

        beautityBeanList.add(beautityBean1);
        beautityBeanList.add(beautityBean2);
        beautityBeanList.add(beautityBean3);


        return beautityBeanList;
    }


}
