/*
 * Stand-in for the Zego LiveRoom SDK's ZegoVideoCaptureDevice (com.zego.zegoavkit2), which no
 * registry serves: the abstract external capture device the app subclasses, with its Client
 * (frame sink) and VideoCaptureFormat.
 */
package com.zego.zegoavkit2;

import android.view.View;

public abstract class ZegoVideoCaptureDevice {

    /**
     * Carries only destroy and byte-buffer frames; the SDK's Client also takes texture and encoded
     * frames and offers a SurfaceTexture.
     */
    public interface Client {
        void destroy();

        void onByteBufferFrameCaptured(byte[] data, int size, VideoCaptureFormat format, long timestamp, int timestampScale);
    }

    public static class VideoCaptureFormat {
        public int width;
        public int height;
        public int[] strides = new int[4];
        public int rotation;
        public int pixel_format;
    }

    protected abstract void allocateAndStart(Client client);

    protected abstract void stopAndDeAllocate();

    protected abstract int startCapture();

    protected abstract int stopCapture();

    protected abstract int startPreview();

    protected abstract int stopPreview();

    protected abstract int setFrontCam(int front);

    protected abstract int setCaptureRotation(int rotation);

    protected abstract int setView(View view);

    protected abstract int setViewMode(int mode);

    protected abstract int setViewRotation(int rotation);

    protected abstract int setResolution(int width, int height);

    protected abstract int supportBufferType();

    protected abstract int setFrameRate(int frameRate);

    protected abstract int enableTorch(boolean enable);

    protected abstract int setPowerlineFreq(int freq);

    protected abstract int takeSnapshot();
}
