/*
 * Stand-in for the Migu RTMP SDK's MGAnalyze (com.migu.rtmp), a proprietary SDK no registry serves:
 * the publish statistics handed to MGRtmpStreamObserver.onAnalyze.
 */
package com.migu.rtmp;

public class MGAnalyze {
    /** 已发送的视频字节数 */
    public long videoBytes;
    public int videoFps;
    /** 视频码率，bps */
    public int videoBitrate;
    /** 延迟，毫秒 */
    public int defer;
}
