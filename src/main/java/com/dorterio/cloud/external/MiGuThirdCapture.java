/*
 * Acts as a Zego capture device that captures nothing itself. It keeps the Client passed to
 * allocateAndStart and forwards frames pushed in through sendCapturedData, dropping them while no
 * client is held. Start, stop, preview and most setters return 0 without acting. setResolution,
 * setFrameRate and setCaptureRotation only store their values.
 */
package com.dorterio.cloud.external;

import android.view.View;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class MiGuThirdCapture extends ZegoVideoCaptureDevice {

    private static final String TAG = "VideoCaptureFromCamera";

    Client mClient = null;

    int mFront = 0;
    int mWidth = 640;
    int mHeight = 480;
    int mFrameRate = 15;
    int mRotation = 0;
    /**
     * Three bytes per two pixels: 640 × 480 × 3 / 2 = 460800 bytes per frame.
     */
    int mFrameSize = mWidth * mHeight * 3 / 2;




    @Override
    protected int startCapture() {
      return 0;
    }

    @Override
    protected int stopCapture() {
        return 0;
    }

    @Override
    protected void allocateAndStart(final Client client) {
        mClient = client;
    }

    @Override
    protected void stopAndDeAllocate() {
        // Destroys the client and clears it, so later sendCapturedData calls return early.
        mClient.destroy();
        mClient = null;
    }


    /**
     * Uses the rotation argument, not the stored mRotation, and a stride equal to mWidth. It
     * passes mFrameSize as the byte count, so data must hold at least that many bytes for the
     * current resolution.
     */
    public void sendCapturedData(final byte[] data , long time ,int  rotation) {
        if (mClient == null)
            return;
        VideoCaptureFormat frame = new VideoCaptureFormat();
        frame.width = mWidth;
        frame.height = mHeight;
        frame.strides[0] = mWidth;
        frame.rotation = rotation;
        frame.pixel_format = 3;

        mClient.onByteBufferFrameCaptured(data, mFrameSize, frame, time,1000 * 1000000);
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
    protected int setResolution(int newWidth, int newHeight) {
        // Width and height are swapped. setResolution(1280, 720) stores width 720 and height 1280,
        // giving a frame size of 1382400.
        mWidth = newHeight;
        mHeight = newWidth;
        mFrameSize = mWidth *mHeight * 3 / 2;
        return 0;
    }

    @Override
    protected int supportBufferType() {
        return 1;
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
    protected int setPowerlineFreq(int iPowerlineFreq) {
        return 0;
    }

    @Override
    protected int takeSnapshot() {
        return 0;
    }


}
