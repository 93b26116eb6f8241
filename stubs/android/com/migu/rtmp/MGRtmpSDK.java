/*
 * Stand-in for the Migu RTMP SDK's MGRtmpSDK (com.migu.rtmp), a proprietary SDK no registry serves:
 * init answers 0 (success) through the consumer; it hands out camera streams and keeps the last one
 * it handed out.
 */
package com.migu.rtmp;

import android.app.Application;

public class MGRtmpSDK {
    private static final MGRtmpSDK INSTANCE = new MGRtmpSDK();

    public boolean initialized;
    public MGRtmpCameraStream cameraStream;

    public static MGRtmpSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, MGRtmpConsumer<Integer> consumer) {
        initialized = true;
        if (consumer != null) {
            consumer.accept(0);
        }
    }

    public MGRtmpCameraStream createCameraStream() {
        cameraStream = new MGRtmpCameraStream();
        return cameraStream;
    }

    public void unInitSDK() {
        initialized = false;
    }
}
