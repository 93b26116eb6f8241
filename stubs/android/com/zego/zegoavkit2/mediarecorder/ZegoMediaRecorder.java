/*
 * Stand-in for the Zego LiveRoom SDK's ZegoMediaRecorder (com.zego.zegoavkit2.mediarecorder), which
 * no registry serves. Nothing is recorded: it keeps the storage path and the recording state, and on
 * stopRecord reports the finished recording (code 0, the path) through IZegoMediaRecordCallback.
 */
package com.zego.zegoavkit2.mediarecorder;

public class ZegoMediaRecorder {
    public IZegoMediaRecordCallback callback;
    public String storagePath;
    public boolean recording;

    public void setZegoMediaRecordCallback(IZegoMediaRecordCallback callback) {
        this.callback = callback;
    }

    public boolean startRecord(ZegoMediaRecordChannelIndex channelIndex, ZegoMediaRecordType recordType, String storagePath,
                               boolean enableStatusCallback, int interval, ZegoMediaRecordFormat recordFormat, boolean isFragment) {
        this.storagePath = storagePath;
        recording = true;
        return true;
    }

    public void stopRecord(ZegoMediaRecordChannelIndex channelIndex) {
        if (!recording) {
            return;
        }
        recording = false;
        if (callback != null) {
            callback.onMediaRecord(0, channelIndex, storagePath);
        }
    }
}
