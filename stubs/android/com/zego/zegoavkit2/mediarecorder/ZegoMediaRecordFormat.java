/*
 * Stand-in for the Zego LiveRoom SDK's ZegoMediaRecordFormat (com.zego.zegoavkit2.mediarecorder), which no
 * registry serves.
 */
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordFormat {
    MP4
}
