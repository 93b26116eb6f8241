/*
 * Stand-in for the Zego LiveRoom SDK's ZegoExternalVideoCapture (com.zego.zegoavkit2), which no
 * registry serves: there is no engine to hand frames to, so binding a capture factory does nothing.
 */
package com.zego.zegoavkit2;

public class ZegoExternalVideoCapture {

    public void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channelIndex) {
    }
}
