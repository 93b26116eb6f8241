/*
 * Stand-in for the Zego LiveRoom SDK's ZegoVideoCaptureFactory (com.zego.zegoavkit2), which no
 * registry serves: the abstract factory that hands capture devices to the engine.
 */
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {

    protected abstract ZegoVideoCaptureDevice create(String deviceId);

    public abstract void destroy(ZegoVideoCaptureDevice device);
}
