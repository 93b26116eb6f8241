/*
 * Stand-in for the Zego LiveRoom SDK's IZegoMediaRecordCallback (com.zego.zegoavkit2.mediarecorder),
 * which no registry serves.
 */
package com.zego.zegoavkit2.mediarecorder;

public interface IZegoMediaRecordCallback {
    void onMediaRecord(int errCode, ZegoMediaRecordChannelIndex channelIndex, String storagePath);

    void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channelIndex, String storagePath, long duration, long fileSize);
}
