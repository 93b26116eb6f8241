/*
 * Stand-in for the Zego LiveRoom SDK's ZegoCameraFocusMode (com.zego.zegoavkit2.camera), which no
 * registry serves.
 */
package com.zego.zegoavkit2.camera;

public enum ZegoCameraFocusMode {
    AUTO
}
