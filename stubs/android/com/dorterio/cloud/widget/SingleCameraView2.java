/*
 * Stand-in for the live SDK's camera preview (com.dorterio.cloud.widget.SingleCameraView2): the camera device with
 * its torch and facing, and the beauty/filter renderer, which are not rebuilt here. It keeps the facing and the torch
 * it is told, which the broadcast screen reads back; it takes the beauty values and the filter and shows no frames,
 * only a black preview.
 */
package com.dorterio.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.migu.rtmp.MGRtmpCameraStream;

public class SingleCameraView2 extends FrameLayout {

    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean mLightOn = false;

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
     * The stream previews on this view (MGRtmpCameraStream.startPreview).
     */
    public void onCreate(MGRtmpCameraStream stream) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Releases the camera, which turns the torch off.
     */
    public void onDestroy() {
        mLightOn = false;
    }

    /**
     * @param slot  beauty slot 0-3
     * @param value strength 0-1
     */
    public void setBeautyParams(int slot, float value) {
    }

    /**
     * Camera.CameraInfo.CAMERA_FACING_FRONT (the default) or CAMERA_FACING_BACK.
     */
    public int currentCameraId() {
        return mCameraId;
    }

    public void switchCamera(int cameraFacing) {
        mCameraId = cameraFacing;
    }

    public boolean isLightOn() {
        return mLightOn;
    }

    public void setLightStatus(boolean on) {
        mLightOn = on;
    }

    /**
     * No filter.
     */
    public void switchFilter() {
    }

    /**
     * @param filter one of MGBeauty.Filter's constants
     */
    public void switchFilterByDrawableId(int filter) {
    }
}
