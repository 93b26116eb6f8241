package com.dorterio.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.migu.rtmp.MGRtmpCameraStream;

/**
 * 主播端摄像头预览窗口，交给MGRtmpCameraStream.startPreview显示画面。
 * 记录当前摄像头（前置/后置）、闪光灯开关、滤镜和美颜参数，推流时按这些设置处理画面。
 */
public class SingleCameraView2 extends FrameLayout {

    /**
     * 无滤镜
     */
    public static final int FILTER_NONE = 0;

    /**
     * 美颜参数槽位数（0-3）
     */
    private static final int BEAUTY_SLOT_COUNT = 4;

    private MGRtmpCameraStream mStream;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean mLightOn = false;
    private int mFilter = FILTER_NONE;
    private final float[] mBeautyParams = new float[BEAUTY_SLOT_COUNT];

    public SingleCameraView2(Context context) {
        super(context);
        init();
    }

    public SingleCameraView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleCameraView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
    }

    /**
     * 绑定推流对象，之后由它在本窗口上预览。
     */
    public void onCreate(MGRtmpCameraStream stream) {
        mStream = stream;
    }

    /**
     * 预览的开始和停止由推流对象(MGRtmpCameraStream)控制，窗口本身无需处理。
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * 解除与推流对象的绑定并关闭闪光灯，可重复调用。
     */
    public void onDestroy() {
        mLightOn = false;
        mStream = null;
    }

    /**
     * 美颜参数
     *
     * @param slot  槽位 0-3，超出范围忽略
     * @param value 强度 0-1
     */
    public void setBeautyParams(int slot, float value) {
        if (slot < 0 || slot >= BEAUTY_SLOT_COUNT) {
            return;
        }
        mBeautyParams[slot] = value;
    }

    public float getBeautyParams(int slot) {
        if (slot < 0 || slot >= BEAUTY_SLOT_COUNT) {
            return 0f;
        }
        return mBeautyParams[slot];
    }

    /**
     * 当前摄像头，Camera.CameraInfo.CAMERA_FACING_FRONT 或 CAMERA_FACING_BACK，默认前置。
     */
    public int currentCameraId() {
        return mCameraId;
    }

    /**
     * 切换到指定朝向的摄像头。
     */
    public void switchCamera(int cameraFacing) {
        mCameraId = cameraFacing;
    }

    public boolean isLightOn() {
        return mLightOn;
    }

    /**
     * 打开或关闭闪光灯
     */
    public void setLightStatus(boolean on) {
        mLightOn = on;
    }

    /**
     * 取消滤镜
     */
    public void switchFilter() {
        mFilter = FILTER_NONE;
    }

    /**
     * 切换滤镜，取值为MGBeauty.Filter中的常量。
     */
    public void switchFilterByDrawableId(int filter) {
        mFilter = filter;
    }
}
