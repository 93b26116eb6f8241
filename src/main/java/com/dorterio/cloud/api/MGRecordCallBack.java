package com.dorterio.cloud.api;

/**
 * 本地录制结果回调
 */
public interface MGRecordCallBack {

    /**
     * 录制结束
     *
     * @param status 录制状态，0为成功
     * @param path   录制文件路径
     */
    void onMediaRecord(int status, String path);
}
