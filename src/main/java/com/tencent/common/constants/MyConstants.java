/*
 * Groups the app's fixed values into nested annotation types that serve only as constant holders:
 * paging and limit numbers, list-loading modes, Intent extra keys, screen request and result
 * codes, login kinds, and page and list type numbers. Every member of an annotation type is
 * implicitly public static final, so callers read them as, for example,
 * MyConstants.Common.PAGE_SIZE. All of them except Common.IMG_FILE_PATH are compile-time constants
 * that get inlined into calling code, so changing one means recompiling its readers. Retention
 * settings matter only when a type is used as an annotation and do not change the constants.
 */
package com.tencent.common.constants;

import android.os.Environment;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Common.IMG_FILE_PATH joins the external storage root, the DCIM folder name and IMG_FILE_DIR_NAME
 * with File.separator, giving a path like <root>/DCIM/PlayPicture. It is worked out once, when
 * Common is first initialized. It names IMG_FILE_DIR_NAME through Common because the bare name
 * would be an illegal forward reference, and as a constant that name is already set. Similar sets
 * number differently: AgreementType gives the private agreement 0 while AgreementTypeMethod gives
 * it 2, and a video item is 3 in InformationListType but 2 in HistoryListType, so values from one
 * set must be mapped before use in another.
 */
public class MyConstants {
    /**
     * 公用置常量值
     */
    public @interface Common {
        /**
         * 每页最大值
         */
        int PAGE_MAX_SIZE = 999;

        /**
         * 默认的页数量
         */
        int PAGE_SIZE = 10;

        /**
         * 小数位数
         */
        int DECIMAL_DIGITS = 2;

        /**
         * 刷新时间
         */
        int Refresh_Time = 1000;

        /**
         * 图片路径
         */
        String IMG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + Common.IMG_FILE_DIR_NAME;

        /**
         * 图片文件夹名
         */
        String IMG_FILE_DIR_NAME = "PlayPicture";

        /**
         * 五百
         */
        int LIMIT__FIVE_HUNDRED = 500;

        /**
         * 9999
         */
        int LIMIT__FIVE_THOUSAND = 9999;

        /**
         * 二十万
         */
        int LIMIT__TWO_HUNDRED_THOUSAND = 200000;


        /**
         * 默认的国家ID
         */
        String DEFAULT_COUNTRY_ID = "100000";

    }

    /**
     * 网络请求常量
     */
    public @interface Internet {
        /**
         * 开始进页面
         */
        int Begin = 0;
        /**
         * 刷新
         */
        int Refresh = 1;
        /**
         * 加载更多
         */
        int Load_More = 2;

    }

    /**
     * Activity/Fragment中Intent的key
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**
         * action名称
         */
        String ACTION_INTENT = "action_intent";
        /**
         * 传递拥有者ID
         */
        String ACTION_INTENT_OWNER_ID = "action_intent_owner_id";

        /**
         * 活动ID
         */
        String ACTION_INTENT_ACTIVITY_ID = "action_intent_activity_id";
        /**
         * 帖子id
         */
        String ACTION_INTENT_FORUM_ID = "action_intent_forum_id";
        /**
         * 消息id
         */
        String ACTION_INTENT_MESSAGE_ID = "action_intent_message_id";
        /**
         * WebType
         */
        String ACTION_INTENT_WEB_TYPE = "action_intent_web_type";
        /**
         * action对象
         */
        String ACTION_INTENT_OBJECT = "action_intent_object";
        /**
         * action 内容
         */
        String ACTION_CONTENT = "action_content";

        /**
         * 审核状态
         */
        String ACTION_INTENT_AUDIT_STATE = "action_intent_audit_state";

        /**
         * 跳转到多级登录
         */
        String ACTION_INTENT_MULTI_LEVEL_LOGIN = "action_intent_multi_level_login";

        /**
         * 跳转到首页
         */
        String ACTION_JUMP_HOME_PAGE = "action_jump_home_page";

        /**
         * 跳转到信息
         */
        String ACTION_JUMP_MESSAGE = "action_jump_message";

        /**
         * 跳转到发布
         */
        String ACTION_JUMP_PUBLISH = "action_jump_publish";

        /**
         * 跳转到个人主页
         */
        String ACTION_JUMP_MINE = "action_jump_mine";

        /**
         * 跳转到order
         */
        String ACTION_JUMP_ORDER = "action_jump_order";

        /**
         * 跳转到购买VIP页
         */
        String ACTION_JUMP_BUY_VIP = "action_jump_buy_vip";

        /**
         * 跳转到进入页面
         */
        String ACTION_JUMP_START_PAGE = "action_jump_start_page";
        /**
         * 跳转到进入供应详情页面
         */
        String ACTION_JUMP_STORE_DETAIL = "action_jump_store_detail";
        /**
         * 跳转到进入采购单详情页面
         */
        String ACTION_JUMP_PURCHASE_DETAIL = "action_jump_purchase_detail";

        /**
         * Like every key in Action, this one must stay distinct from the rest, because two extras
         * put under the same key in one Intent or Bundle overwrite each other.
         */
        String ACTION_INTENT_ADDRESS = "action_intent_address";

        /**
         * The sender and the receiver of this extra must both use this constant, since a retyped
         * key spelled any other way finds nothing.
         */
        String ACTION_INTENT_CALENDER = "action_intent_calender";
    }

    /**
     * 页面请求Code
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestCode {
        /**
         * requestCode
         */
        int REQUEST_C0DE = 100;

        /**
         * resultCode
         */
        int RESULT_C0DE = 99;

        /**
         * Finish
         */
        int RESULT_FINISH = 98;

        /**
         * 选择城市
         */
        int REQUEST_CHOICE_CITY_C0DE = 101;

        /**
         * 日历
         */
        int REQUEST_CHOICE_CALENDER_C0DE = 102;
        /**
         * productName
         */
        int REQUEST_CHOICE_PRODUCT_NAME_C0DE = 103;

        /**
         * requestCode
         */
        int REQUEST_CHOICE_ADD_SEEDING_C0DE = 104;


        /**
         * requestCode
         */
        int REQUEST_CHOICE_PUBLISH_SEEDING_C0DE = 105;

        /**
         * requestCode
         */
        int REQUEST_CHOICE_CREATE_STORE_C0DE = 106;

        /**
         * requestCode
         */
        int REQUEST_ADD_ADDRESS_C0DE = 107;

        /**
         * requestCode
         */
        int REQUEST_EDIT_ADDRESS_C0DE = 108;

        /**
         * requestCode
         */
        int REQUEST_REGISTER_C0DE = 109;

        /**
         * requestCode
         */
        int REQUEST_BIND_PHONE_NUMBER_C0DE = 110;
        /**
         * requestCode
         */
        int REQUEST_SELECT_SEEDING_TAG = 111;

        /**
         * requestCode
         */
        int REQUEST_CHOICE_SUPPLIER = 112;

        /**
         * Request codes 100 through 121 each hold a different value, so a handler that switches on
         * the returned code can tell the screens apart. The result codes 99 and 98 sit below that
         * range. A new code must take an unused number.
         */
        int REQUEST_CHOICE_FILTER = 113;

        /**
         * 修改供应的code
         */
        int REQUEST_CHOICE_EDIT_SEEDING_CODE = 114;

        /**
         * Continues the sequence directly after 114; the codes from here to 121 run one apart with
         * no gaps, so the next free value is 122.
         */
        int REQUEST_PURCHASE_ORDER_FRAGMENT_CODE = 115;

        int REQUEST_ADD_CONTACT = 116;

        int REQUEST_DELETE_CONTACT = 117;

        int REQUEST_EDIT_PURCHASE = 118;

        int REQUEST_CREATE_ORDER = 119;

        /**
         * Only 121 comes after this, so adding codes at the end keeps every value unique without
         * checking the whole list.
         */
        int REQUEST_CHOICE_ADDRESS = 120;

        int REQUEST_ADD_SEEDING = 121;
    }

    /**
     * 登录方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginTypeCode {

        /**
         * QQ登录
         */
        int LOGIN_QQ = 1;

        /**
         * 微信登录
         */
        int LOGIN_WEIXIN = 2;
    }

    /**
     * H5页面类型
     */
    public @interface H5PageType {
        /**
         * 注册协议
         */
        int REGIST_AGREEMENT_PAGE_TYPE = 0;

        /**
         * 服务条款
         */
        int SERVICE_CLAUSE_PAGE_TYPE = 1;

        /**
         * 资讯
         */
        int INFORMATION_PAGE_TYPE = 2;

        /**
         * Takes the next free numbers after the three documented page types, giving H5PageType
         * five distinct values from 0 to 4.
         */
        int RESOURCE_PAGE_TYPE = 3;

        /**
         * Differs from RESOURCE_PAGE_TYPE only by its number, so code choosing between the two
         * relies solely on 4 versus 3.
         */
        int RESOURCE_VIDEO_PAGE_TYPE = 4;
    }

    /**
     * 协议和关于我们页面类型
     */
    public @interface AgreementType {
        /**
         * 隐私协议
         */
        int PRIVATE_AGREEMENT_PAGE_TYPE = 0;

        /**
         * 服务条款
         */
        int SERVICE_AGREEMENT_PAGE_TYPE = 1;

        /**
         * 关于我们
         */
        int ABOUT_US_PAGE_TYPE = 2;
    }

    /**
     * 协议和关于我们详情类型
     */
    public @interface AgreementTypeMethod {
        /**
         * 隐私协议
         */
        int Private_Agreement = 2;
        /**
         * 用户协议
         */
        int User_Agreement = 1;
        /**
         * 关于我们
         */
        int About_Me = 3;
        /**
         * 平台类目协议
         */
        int Platform_Agreement = 4;
    }

    /**
     * app内嵌H5类型
     */
    public @interface HtmlTypeMethod {
        /**
         * 供应订单详情
         */
        int SupplyOrderDetails = 1;
        /**
         * 求购订单详情
         */
        int DemandPurchaseOrderDetails = 2;
        /**
         * 采购单详情
         */
        int PurchaseOrderDetails = 3;
        /**
         * 资讯详情
         */
        int InformationDetails = 4;
        /**
         * 求购详情
         */
        int DemandDetails = 5;
        /**
         * 提交订单
         */
        int SubmitOrder = 6;
        /**
         * 实名认证信息
         */
        int CertificationInformation = 7;
        /**
         * 详细列表详情
         */
        int DetailedListDetails = 8;
        /**
         * 售后订单详情
         */
        int AfterSaleDetails = 9;
        /**
         * 供应详情
         */
        int SupplyDetails = 10;
        /**
         * 购买订单列表
         */
        int BuyList = 11;
        /**
         * 确认下单界面
         */
        int SureOrder = 12;
        /**
         * 我的报价详情
         */
        int MyQuoteDetails = 13;
        /**
         * 线下交易
         */
        int OfflineTrade = 14;
        /**
         * 协议
         */
        int Agreement = 15;
        /**
         * 资讯消息
         */
        int InforMessage = 16;
        /**
         * 广告
         */
        int Advertising = 17;
        /**
         * 保险详情
         */
        int InsuranceDetail = 18;
        /**
         * 竞标详情
         */
        int CompetitiveBiddingDetail = 19;
        /**
         * VIP规则
         */
        int Vip_Rule = 20;
        /**
         * 行情
         */
        int Market_Chart = 21;
        /**
         * 供应链
         */
        int Supply_Chain = 22;
        /**
         * VIP特权
         */
        int Vip_Privilege = 23;
    }

    /**
     * 资讯列表类型
     */
    public @interface InformationListType {

        /**
         * 一张大图
         */
        int INFORMATION_LIST_ONE_IMG = 1;

        /**
         * 3张小图
         */
        int INFORMATION_LIST_THREE_IMG = 2;

        /**
         * 视频
         */
        int INFORMATION_LIST_VIDEO_IMG = 3;
    }

    /**
     * 历史记录类型
     */
    public @interface HistoryListType {

        /**
         * 一张大图
         */
        int HISTORY_LIST_INFORMATION_ONE_IMG = 0;

        /**
         * 3张小图
         */
        int HISTORY_LIST_INFORMATION_THREE_IMG = 1;

        /**
         * 视频
         */
        int HISTORY_LIST_INFORMATION_VIDEO_IMG = 2;

        /**
         * 资源
         */
        int HISTORY_LIST_RESOURCE = 3;
        /**
         * 直播
         */
        int HISTORY_LIST_LIVE = 4;
    }
}
