package com.dorterio.cloud.api;

import java.util.Map;

/**
 * 推流事件回调（可能在非主线程回调）
 */
public interface ILiveStreamEventCallback {

    /**
     * 推流状态
     *
     * @param eventCode   1000 推流成功，9100 连接推流服务器失败，9101 推流连接断开，9301 音频采集失败，
     *                    3001 网络质量反馈
     * @param delay       3001时为延时(ms)，其余为-1
     * @param rate        3001时为上行速率(KB/s，首次为-1)，其余为-1
     * @param description 3001时为 "fps:帧率,kbps码率"，其余为null
     */
    void stateNotify(int eventCode, int delay, int rate, String description);

    /**
     * 推流质量数据
     *
     * @param streamId 流id
     * @param qos      质量数据
     */
    void qosNotify(String streamId, Map qos);
}
