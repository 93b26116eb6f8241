package com.dorterio.cloud.external;

import android.graphics.SurfaceTexture;
import android.view.View;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

/**
 * ZEGO外部采集设备（SurfaceTexture方式）：引擎分配设备时创建一个SurfaceTexture，摄像头把画面渲染进去，
 * 由引擎从中取帧；设备释放时一并释放。
 */
public class MiGuThirdCapture2 extends ZegoVideoCaptureDevice {

    /**
     * SurfaceTexture方式
     */
    private static final int BUFFER_TYPE_SURFACE_TEXTURE = 8;

    private Client mClient = null;
    private SurfaceTexture mSurfaceTexture = null;

    private int mWidth = 640;
    private int mHeight = 480;
    private int mFrameRate = 15;
    private int mRotation = 0;

    public MiGuThirdCapture2() {
    }

    /**
     * 摄像头画面的渲染目标；设备分配前和释放后为null。
     */
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    protected void allocateAndStart(final Client client) {
        mClient = client;
        if (mSurfaceTexture == null) {
            mSurfaceTexture = new SurfaceTexture(0);
        }
        mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
    }

    @Override
    protected void stopAndDeAllocate() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mClient != null) {
            mClient.destroy();
            mClient = null;
        }
    }

    /**
     * 采集和预览由渲染到SurfaceTexture的摄像头负责，这里不做事。
     */
    @Override
    protected int startCapture() {
        return 0;
    }

    @Override
    protected int stopCapture() {
        return 0;
    }

    @Override
    protected int startPreview() {
        return startCapture();
    }

    @Override
    protected int stopPreview() {
        return stopCapture();
    }

    @Override
    protected int setFrontCam(int front) {
        return 0;
    }

    @Override
    protected int setCaptureRotation(int rotation) {
        mRotation = rotation;
        return 0;
    }

    @Override
    protected int setView(View view) {
        return 0;
    }

    @Override
    protected int setViewMode(int mode) {
        return 0;
    }

    @Override
    protected int setViewRotation(int rotation) {
        return 0;
    }

    @Override
    protected int setResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        }
        return 0;
    }

    @Override
    protected int supportBufferType() {
        return BUFFER_TYPE_SURFACE_TEXTURE;
    }

    @Override
    protected int setFrameRate(int frameRate) {
        mFrameRate = frameRate;
        return 0;
    }

    @Override
    protected int enableTorch(boolean enable) {
        return 0;
    }

    @Override
    protected int setPowerlineFreq(int freq) {
        return 0;
    }

    @Override
    protected int takeSnapshot() {
        return 0;
    }
}
