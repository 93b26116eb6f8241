/*
 * Stand-in for the Zego LiveRoom SDK's ZegoMediaRecordChannelIndex (com.zego.zegoavkit2.mediarecorder), which no
 * registry serves.
 */
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordChannelIndex {
    MAIN
}
