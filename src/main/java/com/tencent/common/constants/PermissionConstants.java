/*
 * Interface fields are implicitly static final; each permission gets its own code from 97 to 100,
 * so its result can be matched to its request.
 */
package com.tencent.common.constants;

public interface PermissionConstants {

    /**
     * 相机权限
     */
    int REQUEST_TAKE_CAMERA = 100;

    /**
     * 写入sd卡
     */
    int REQUEST_WRITE_EXTERNAL_STORAGE = 99;

    /**
     * 读取sd卡
     */
    int REQUEST_READ_EXTERNAL_STORAGE = 98;

    /**
     * 读取电话状态
     */
    int READ_PHONE_STATE = 97;

}
