/*
 * Stand-in for the Zego LiveRoom SDK's ZegoExternalVideoCapture (com.zego.zegoavkit2), which no
 * registry serves: keeps the capture factory bound to each channel.
 */
package com.zego.zegoavkit2;

import java.util.HashMap;
import java.util.Map;

public class ZegoExternalVideoCapture {
    public final Map<Integer, ZegoVideoCaptureFactory> factories = new HashMap<>();

    public void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channelIndex) {
        if (factory == null) {
            factories.remove(channelIndex);
        } else {
            factories.put(channelIndex, factory);
        }
    }
}
