/*
 * Singleton store for app settings in one private SharedPreferences file: login token and state,
 * account ids, consent and push flags, cached strings, and beans serialized as JSON with fastjson.
 * Each setter writes through one shared editor and commits synchronously, and getters fall back to
 * fixed defaults. Browsing history is kept as a most-recent-first list of at most 12 ids, in three
 * separate slots chosen by type through historyKey.
 */
package com.tencent.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.common.base.MyBaseApplication;
import com.tencent.common.bean.HistoryBean;
import com.tencent.common.bean.LookPdfBean;
import com.tencent.common.bean.UserInfoResultBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BaseSharedPreferenceUtils {

    /**
     * Key names for the stored values; source retention keeps the annotation out of the class
     * file, so only its constant strings are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SPCode {
        /**
         * 用户info数据缓存
         */
        String USER_INFO = "USER_INFO";
        /**
         * 用户是否同意个人隐私
         */
        String IS_AGREE_PERSONAL_PRIVACY = "IS_AGREE_PERSONAL_PRIVACY";
        /**
         * 微信支付的结果
         */
        String WX_PAY_CALLBACK = "WX_PAY_CALLBACK";
        /**
         * 保存登录信息，主要是token
         */
        String LOGIN_INFO = "LOGIN_INFO";


        /**
         * 保存用户 帐号类型
         */
        String ACCOUNT_TYPE = "ACCOUNT_TYPE";

        /**
         * 保存用户 帐号id
         */
        String CUSTOM_ID = "CUSTOM_ID";

        /**
         * 登录的状态
         */
        String LOGIN = "LOGIN";
        /**
         * 最新版本号
         */
        String LATEST_VERSION_NUMBER = "LATEST_VERSION_NUMBER";

        /**
         * 记录上一次弹认证弹框的时间
         */
        String SHOW_ATTESTATIONDIALOG_TIME = "SHOW_ATTESTATIONDIALOG_TIME";

        /**
         * 是否接收Push消息
         */
        String IS_RECEIVE_PUSH_MSG = "isReceivePushMsg";
        /**
         * 是否打开通知(push)
         */
        String Open_Push ="Open_Push";

        /**
         * 存经度纬度
         */
        String location_data ="location_data";
        /**
         * 存app下载地址
         */
        String app_download_address="app_download_address";
        /**
         * 输入的手机号
         */
        String INPUT_TELPHONE ="INPUT_TELPHONE";
        /**
         * 浏览过的pdf的数据
         */
        String LOOKING_PDF_DATA = "looking_pdf_data";


    }


    /**
     * The preferences file is named after the runtime class; through getInstance that is always
     * BaseSharedPreferenceUtils.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Opened during field initialization, so MyBaseApplication's instance must exist before the
     * first getInstance call.
     */
    protected SharedPreferences preferences = MyBaseApplication.getInstance().getApplicationContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    /**
     * One editor is shared by every setter; each put is followed by commit, which writes to disk
     * before returning.
     */
    protected SharedPreferences.Editor editor = preferences.edit();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BaseSharedPreferenceUtils sharedPreferenceUtils;

    public static BaseSharedPreferenceUtils getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each building one.
        if (sharedPreferenceUtils == null) {
            synchronized (BaseSharedPreferenceUtils.class) {
                if (sharedPreferenceUtils == null) {
                    sharedPreferenceUtils = new BaseSharedPreferenceUtils();
                }
            }

        }
        return sharedPreferenceUtils;
    }

    /**
     * 保存最新的浏览记录,默认12条
     */
    public void setHistoryRecord(String historyRecord) {
        setHistoryRecord(historyRecord, 0);
    }

    /**
     * 获取最新的浏览记录,默认12条
     */
    public HistoryBean getHistoryRecord() {
        return getHistoryRecord(0);
    }


    /**
     * 保存最新的浏览记录,默认12条
     */
    public void setHistoryRecord(String newsId, int type) {
        // Moves newsId to the front of the chosen history: an existing entry is taken out and
        // reinserted at index 0, a new one is prepended, and the list is trimmed to 12. Example:
        // [a, b, c] plus b gives [b, a, c]; a full list of 12 plus a new id gives 13 entries, and
        // the last, oldest one is dropped.
        HistoryBean historyBean;
        if (type == 1) {
            historyBean = getHistoryRecord(1);
        } else if (type == 2) {
            historyBean = getHistoryRecord(2);
        } else {
            // Any type other than 1 or 2 reads the default slot, which is also where historyKey
            // makes it write.
            historyBean = getHistoryRecord();
        }

        if (historyBean.getHistoryList() == null) {
            historyBean.setHistoryList(new ArrayList<>());
        }
        int cacheIndex = -1;
        if (historyBean.getHistoryList().size() != 0) {
            for (int i = 0; i < historyBean.getHistoryList().size(); i++) {
                // equals is called on newsId, so it must not be null when the list has entries.
                if (newsId.equals(historyBean.getHistoryList().get(i))) {
                    cacheIndex = i;
                    break;
                }
            }
        }
        String idCache;
        if (cacheIndex != -1) {
            idCache = historyBean.getHistoryList().remove(cacheIndex);
            historyBean.getHistoryList().add(0, idCache);
        } else {
            historyBean.getHistoryList().add(0, newsId);
        }
        // At most one id is added per call, so removing the single entry at index 12 restores the
        // limit.
        if (historyBean.getHistoryList().size() > 12) {
            historyBean.getHistoryList().remove(12);
        }
        // The whole bean is serialized and replaces the stored JSON for this slot.
        String ids = JSON.toJSONString(historyBean);
        editor.putString(historyKey(type), ids);
        editor.commit();
    }

    /**
     * 获取最新的浏览记录,默认12条
     */
    public HistoryBean getHistoryRecord(int type) {
        String string = preferences.getString(historyKey(type), "");

        HistoryBean historyBean = JSON.parseObject(string, HistoryBean.class);
        // When parsing gives no bean, or a bean without a list, a new bean with an empty list is
        // returned, so callers always get a non-null list.
        if (historyBean == null || historyBean.getHistoryList() == null) {
            HistoryBean historyBeanCache = new HistoryBean();
            historyBeanCache.setHistoryList(new ArrayList<>());
            return historyBeanCache;
        }
        return historyBean;
    }

    public void clearHistory() {
        clearHistory(0);
    }

    public void clearHistory(int type) {
        // Clearing stores an empty list instead of removing the key, so later reads still parse a
        // bean.
        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistoryList(new ArrayList<>());
        String resultJson = JSON.toJSONString(historyBean);
        editor.putString(historyKey(type), resultJson);

        editor.commit();
    }

    /**
     * Types 1 and 2 keep their own history; any other type shares the default one.
     */
    private String historyKey(int type) {
        // Example: type 2 gives key2, while type 5 or 0 gives key0.
        return "key" + (type == 1 || type == 2 ? type : 0);
    }

    public void setIsAgreePersonalPrivacy(boolean isAgree) {
        editor.putBoolean(SPCode.IS_AGREE_PERSONAL_PRIVACY, isAgree);
        editor.commit();
    }

    /**
     * 判断用户是否同意个人隐私条款
     *
     * @return 默认是不同意的
     */
    public boolean isAgreePersonalPrivacy() {
        return preferences.getBoolean(SPCode.IS_AGREE_PERSONAL_PRIVACY, false);
    }

    /**
     * 保存用户信息
     */
    public void setUserInfo(UserInfoResultBean.UserInfoBean info) {
        String userInfoJson = JSON.toJSONString(info == null ? "" : info);
        editor.putString(SPCode.USER_INFO, userInfoJson);
        editor.commit();
    }

    /**
     * 获取用户信息, 可能返回null
     */
    public UserInfoResultBean.UserInfoBean getUserInfo() {

        String userInfoJson = preferences.getString(SPCode.USER_INFO, "");
        // Nothing stored yields null rather than an empty bean, so callers must check.
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        return JSON.parseObject(userInfoJson, UserInfoResultBean.UserInfoBean.class);
    }


    /**
     * 设置微信的支付结果
     */
    public void setWXPayCallback(String wxpayCallBakeCode) {
        editor.putString(SPCode.WX_PAY_CALLBACK, wxpayCallBakeCode);
        editor.commit();
    }

    /**
     * 获取微信支付的结果
     */
    public String getWXPayCallback() {
        return preferences.getString(SPCode.WX_PAY_CALLBACK, "");
    }

    /**
     * 保存用户token
     */
    public void setToken(String token) {
        editor.putString(SPCode.LOGIN_INFO, token);
        editor.commit();
    }

    /**
     * 获取用户token,可能为空
     */
    public String getToken() {
        return preferences.getString(SPCode.LOGIN_INFO, "");
    }

    /**
     * 设置帐号id
     */
    public void setCustomId(int customId) {
        editor.putInt(SPCode.CUSTOM_ID,customId);
        editor.commit();
    }

    public void setAccountType(int accountType) {
        editor.putInt(SPCode.ACCOUNT_TYPE,accountType);
        editor.commit();
    }
    /**
     * 返回帐号Id
     */
    public int getCustomId(){
        // 0 is returned when no id has been saved.
        return preferences.getInt(SPCode.CUSTOM_ID, 0);
    }


    public int getAccountType(){
        return preferences.getInt(SPCode.ACCOUNT_TYPE, 0);
    }

    /**
     *  保存登录状态
     *
     */
    public void setLoginStatus(boolean isLogin){
        editor.putBoolean(SPCode.LOGIN, isLogin);
        editor.commit();
    }
    /**
     * 返回登录状态
     */
    public boolean isLogin(){
        // Defaults to logged out until setLoginStatus(true) is committed.
        return preferences.getBoolean(SPCode.LOGIN, false);
    }

    /**
     * 保存最新版本号
     */
    public void setLatestVersionNumber(String version) {
        editor.putString(SPCode.LATEST_VERSION_NUMBER, version);
        editor.commit();
    }

    /**
     * 获取版本号
     */
    public String getLoatestVersionNumber() {

        return preferences.getString(SPCode.LATEST_VERSION_NUMBER, "");
    }

    /**
     * 保存push是否开启
     */
    public void setOpenPush(boolean b) {
        editor.putBoolean(SPCode.Open_Push, b);
        editor.commit();
    }
    /**
     * 获取push是否开启
     */
    public boolean isOpenPush() {
        // Unlike the other flags, push defaults to on until setOpenPush(false) is saved.
        return preferences.getBoolean(SPCode.Open_Push, true);
    }

    /**
     * 保存经度纬度信息(省，市，区县)
     */
    public void saveLocationDatas(String data) {
        // Chained form of put followed by a synchronous commit, the same as the other setters.
        editor.putString(SPCode.location_data, data).commit();
    }
    /**
     * 获取经度纬度信息(省，市，区县)
     */
    public String getLocationDatas() {
        return preferences.getString(SPCode.location_data,"");
    }
    /**
     * 保存app下载地址
     */
    public void saveAppDownloadAddress(String address) {
        editor.putString(SPCode.app_download_address, address).commit();
    }
    /**
     * 获取app下载地址
     */
    public String getAppDownloadAddress() {
        return preferences.getString(SPCode.app_download_address,"");
    }
    /**
     * 获取缓存的手机号
     */
    public String getCacheTelphone() {
        return preferences.getString(SPCode.INPUT_TELPHONE,"");
    }

    /**
     * 缓存手机号
     */
    public void setChacheTelphone(String tel) {
        editor.putString(SPCode.INPUT_TELPHONE,tel).commit();
    }

    public void saveLookingPdfData(String json){
        // Stores the JSON as given without checking it; getLookingPdfData expects an array of
        // LookPdfBean objects.
        editor.putString(SPCode.LOOKING_PDF_DATA,json).commit();
    }


    public List<LookPdfBean> getLookingPdfData() {
        String json = preferences.getString(SPCode.LOOKING_PDF_DATA, "");
        // Logs the whole stored JSON at info level on each read.
        Log.i("TAG", "================数据===========" + json );
        // Returns null, not an empty list, when nothing is stored.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeReference keeps the generic element type, so fastjson builds
        // LookPdfBean objects instead of plain maps.
        return JSON.parseObject(json,new TypeReference<List<LookPdfBean>>(){});
    }
}
