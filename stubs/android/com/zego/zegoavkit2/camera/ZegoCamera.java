/*
 * Stand-in for the Zego LiveRoom SDK's ZegoCamera (com.zego.zegoavkit2.camera), which no registry
 * serves: there is no camera, so focusing does nothing and reports success.
 */
package com.zego.zegoavkit2.camera;

public class ZegoCamera {

    public static boolean setCamFocusPointInPreview(float x, float y, int channelIndex) {
        return true;
    }

    public static boolean setCamFocusMode(ZegoCameraFocusMode mode, int channelIndex) {
        return true;
    }
}
