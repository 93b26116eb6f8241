/*
 * Extends the parent capture device so frames go through a SurfaceTexture. allocateAndStart runs
 * the parent's allocation first, then creates the texture and sizes its buffer from mWidth and
 * mHeight. setResolution keeps that size in step while the texture exists. stopAndDeAllocate
 * releases the texture before the parent's teardown.
 */
package com.dorterio.cloud.external;

import android.graphics.SurfaceTexture;

/**
 * ZEGO外部采集设备（SurfaceTexture方式）：引擎分配设备时创建一个SurfaceTexture，摄像头把画面渲染进去，
 * 由引擎从中取帧；设备释放时一并释放。其余参数的处理与MiGuThirdCapture相同。
 */
public class MiGuThirdCapture2 extends MiGuThirdCapture {

    /**
     * SurfaceTexture方式
     */
    private static final int BUFFER_TYPE_SURFACE_TEXTURE = 8;

    private SurfaceTexture mSurfaceTexture = null;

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
        super.allocateAndStart(client);
        if (mSurfaceTexture == null) {
            // The texture is created only once, so a second allocate without a stop in between
            // reuses it and only resizes its buffer.
            mSurfaceTexture = new SurfaceTexture(0);
        }
        // Uses the size setResolution stored earlier, so a resolution set before allocation still
        // applies here.
        mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
    }

    @Override
    protected void stopAndDeAllocate() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // The parent teardown runs only when a client is held; the texture is released either way.
        if (mClient != null) {
            super.stopAndDeAllocate();
        }
    }

    /**
     * 宽高按原样保存（不交换），并同步到SurfaceTexture的缓冲区大小。
     */
    @Override
    protected int setResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        }
        // Returns 0 on every call, because the size is only stored and never checked.
        return 0;
    }

    @Override
    protected int supportBufferType() {
        return BUFFER_TYPE_SURFACE_TEXTURE;
    }
}
