/*
 * Stand-in for the Migu RTMP SDK's MGRtmpStreamObserver (com.migu.rtmp), a proprietary SDK no
 * registry serves: publish events (code 0 = published) and statistics.
 */
package com.migu.rtmp;

public interface MGRtmpStreamObserver {
    void onPublish(int code, String msg);

    void onAnalyze(MGAnalyze analyze);
}
