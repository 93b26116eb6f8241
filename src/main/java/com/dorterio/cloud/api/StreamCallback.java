/*
 * Turns MGRtmp publish and analysis events into ILiveStreamEventCallback.stateNotify calls, and
 * drops them while no callback is set. Between analysis events it keeps the last sample time and
 * video byte count, so it can report the measured bitrate alongside the stream's own figures.
 */
package com.dorterio.cloud.api;

import com.migu.rtmp.MGAnalyze;
import com.migu.rtmp.MGRtmpStreamObserver;

@Deprecated
class StreamCallback implements MGRtmpStreamObserver {
	private ILiveStreamEventCallback callback;
	private long lastTimestamp;
	private long lastBytes;

	void setCallback(ILiveStreamEventCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onPublish(int code, String msg) {
		if (null != callback) {
			int state;
			if (code == 0) {
				state = 1000;
			} else if (code == 50001010) {
				state = 9101;
			} else if(code == 9301){
				state = 9301;
			}else {
				state = 9100;
			}

			callback.stateNotify(state, -1, -1, null);
		}
	}

	@Override
	public void onAnalyze(MGAnalyze analyze) {
		if (null != callback) {
			int kbps = -1;
			long curTimestamp = System.currentTimeMillis();
			long curBytes = analyze.videoBytes;
			// The first sample yields kbps -1. Bits per millisecond is kilobits per second, so
			// 250000 bytes over 2000 ms gives 1000.
			if (lastTimestamp != 0 && lastBytes != 0) {
				long dBytes = curBytes - lastBytes;
				long dTimeStamp = curTimestamp - lastTimestamp;
				kbps = (int) (dBytes * 8 / dTimeStamp);
			}
			lastTimestamp = curTimestamp;
			lastBytes = curBytes;

			// For videoFps 25 and videoBitrate 1500000 this builds "fps:25,kbps1500".
			String extra = "fps:" + analyze.videoFps + ",kbps"
					+ (analyze.videoBitrate / 1000);
			callback.stateNotify(3001, analyze.defer, kbps, extra);
		}
	}
}
