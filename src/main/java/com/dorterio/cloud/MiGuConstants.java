package com.dorterio.cloud;

/**
 * 移动直播常量
 */
public class MiGuConstants {

    /**
     * 外部视频采集源
     */
    public enum CaptureOrigin {
        /** 屏幕采集 */
        CaptureOrigin_ScreenCapture,
        /** 摄像头YUV数据，由MiGuThirdCapture接收 */
        CaptureOrigin_Camera_YUV,
        /** 摄像头画面渲染到SurfaceTexture，由MiGuThirdCapture2提供 */
        CaptureOrigin_Camera_ST
    }
}
