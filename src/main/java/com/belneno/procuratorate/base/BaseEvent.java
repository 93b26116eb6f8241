/*
 * Generic event holding an int code, a name, a text and a payload of type T. Two source-only
 * annotation types list the allowed codes and names for lint. The class does not link a code to
 * its name: each is set on its own, and any int or String is accepted, because no field or
 * parameter here carries the annotations.
 */
package com.belneno.procuratorate.base;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseEvent<T> {

    /**
     * Meant to be one of EventCodeContains; setCode and the constructor accept any int.
     */
    private int code;
    private String name;
    /**
     * Free text carried with the event; the field and both accessors use the spelling conent.
     */
    private String conent;
    /**
     * Payload typed by T; it stays null after the no-arg constructor unless setExtra is called.
     */
    private T extra;
    /**
     * Leaves code at 0, which matches no EventCodeContains value, and leaves name, conent and
     * extra null.
     */
    public BaseEvent() {
    }

    public BaseEvent(int code, String name, String conent, T extra) {
        this.code = code;
        this.name = name;
        this.conent = conent;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getConent() {
        return conent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public  T getExtra() {
        return extra;
    }

    public  void setExtra(T extra) {
        this.extra = extra;
    }

    /**
     * SOURCE retention keeps the annotation for compile-time lint checks only; it is not in the
     * class files and costs nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            EventCodeContains.REFRESH_WEB_PAGE,
            EventCodeContains.PDF_PREVIEW,
            EventCodeContains.PDF_DOWNLOAD,
            EventCodeContains.SELECT_EMOJI,
            EventCodeContains.GET_SELECT_DRIVER,
            EventCodeContains.GUARANTEE_SLIP_EXPIRE,
            EventCodeContains.START_PUSH_STREAM_EVENT,
            EventCodeContains.RE_LOAD_WEB_PAGE,
            EventCodeContains.REFRESH_MY_GUARANTEE_SLIP_LIST_PAGE,
            EventCodeContains.TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE,
            EventCodeContains.SHOW_GET_VIP_DIALOG,
            EventCodeContains.CLOSE_DRIVER_LIST_PAGE,
            EventCodeContains.TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE,
    })
    public @interface EventCodeContains {
        // Values are out of order and skip 11 and 12. Each must stay distinct, because a receiver
        // that switches on code cannot tell two equal constants apart.
        int TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE = 6 ;
        int GET_SELECT_DRIVER = 1;
        //关闭选择保险保单界面（共用）
        int CLOSE_DRIVER_LIST_PAGE = 2 ;
        int TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE = 5 ;
        int SHOW_GET_VIP_DIALOG = 3 ;
        int REFRESH_WEB_PAGE = 9;
        int RE_LOAD_WEB_PAGE = 8;
        int PDF_PREVIEW = 14;
        int PDF_DOWNLOAD = 15;
        int SELECT_EMOJI = 13;
        int REFRESH_MY_GUARANTEE_SLIP_LIST_PAGE =7 ;
        int GUARANTEE_SLIP_EXPIRE = 4;
        int START_PUSH_STREAM_EVENT = 10;
    }

    /**
     * These names match the code constants by spelling only; nothing here pairs a name with its
     * int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            EventNameContains.REFRESH_WEB_PAGE,
            EventNameContains.PDF_PREVIEW,
            EventNameContains.PDF_DOWNLOAD,
            EventNameContains.COMPLETE_SHOP_INFO_SUCCESS,
            EventNameContains.SELECT_EMOJI,
            EventNameContains.GET_SELECT_DRIVER,
            EventNameContains.GET_SELECT_SEEDLING_NAME,
            EventNameContains.GUARANTEE_SLIP_EXPIRE,
            EventNameContains.START_PUSH_STREAM_EVENT,
            EventNameContains.RE_LOAD_WEB_PAGE,
            EventNameContains.REFRESH_MY_GUARANTEE_SLIP_LIST_PAGE,
            EventNameContains.TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE,
            EventNameContains.SHOW_GET_VIP_DIALOG,
            EventNameContains.CLOSE_DRIVER_LIST_PAGE,
            EventNameContains.TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE,
            EventNameContains.REFRESH_SUPPLY_LIST,
    })
    public @interface EventNameContains{
        // COMPLETE_SHOP_INFO_SUCCESS, GET_SELECT_SEEDLING_NAME and REFRESH_SUPPLY_LIST have no int
        // counterpart, so events using them can only be told apart by name.
        String TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE = "TO_MAIN_AND_OPEN_DRIVER_LIST_PAGE";
        String GET_SELECT_DRIVER = "GET_SELECT_DRIVER";
        String SHOW_GET_VIP_DIALOG = "SHOW_GET_VIP_DIALOG";
        String TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE = "TO_MAIN_AND_OPEN_INSURANCE_LIST_PAGE";
        String COMPLETE_SHOP_INFO_SUCCESS = "COMPLETE_SHOP_INFO_SUCCESS";
        String REFRESH_WEB_PAGE = "REFRESH_WEB_PAGE";
        String PDF_PREVIEW = "PDF_PREVIEW";
        String PDF_DOWNLOAD = "PDF_DOWNLOAD";
        String SELECT_EMOJI = "SELECT_EMOJI";
        String GET_SELECT_SEEDLING_NAME = "GET_SELECT_SEEDLING_NAME";
        String REFRESH_MY_GUARANTEE_SLIP_LIST_PAGE = "REFRESH_MY_GUARANTEE_SLIP_LIST_PAGE";
        String GUARANTEE_SLIP_EXPIRE = "GUARANTEE_SLIP_EXPIRE";
        String START_PUSH_STREAM_EVENT = "START_PUSH_STREAM_EVENT";
        String RE_LOAD_WEB_PAGE = "RE_LOAD_WEB_PAGE";
        String CLOSE_DRIVER_LIST_PAGE = "CLOSE_DRIVER_LIST_PAGE";
        String REFRESH_SUPPLY_LIST = "REFRESH_SUPPLY_LIST";
    }

}
