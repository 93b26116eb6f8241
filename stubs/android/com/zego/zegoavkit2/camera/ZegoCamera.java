/*
 * Stand-in for the Zego LiveRoom SDK's ZegoCamera (com.zego.zegoavkit2.camera), which no registry
 * serves: keeps the last focus point and focus mode asked for.
 */
package com.zego.zegoavkit2.camera;

public class ZegoCamera {
    public static float focusX;
    public static float focusY;
    public static ZegoCameraFocusMode focusMode;

    public static boolean setCamFocusPointInPreview(float x, float y, int channelIndex) {
        focusX = x;
        focusY = y;
        return true;
    }

    public static boolean setCamFocusMode(ZegoCameraFocusMode mode, int channelIndex) {
        focusMode = mode;
        return true;
    }
}
