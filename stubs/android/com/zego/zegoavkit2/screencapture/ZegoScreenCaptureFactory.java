/*
 * Stand-in for the Zego LiveRoom SDK's ZegoScreenCaptureFactory (com.zego.zegoavkit2.screencapture),
 * which no registry serves: it captures nothing, so it creates no device.
 */
package com.zego.zegoavkit2.screencapture;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class ZegoScreenCaptureFactory extends ZegoVideoCaptureFactory {

    public ZegoScreenCaptureFactory(Context context) {
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
    }

    @Override
    protected ZegoVideoCaptureDevice create(String deviceId) {
        return null;
    }

    @Override
    public void destroy(ZegoVideoCaptureDevice device) {
    }
}
