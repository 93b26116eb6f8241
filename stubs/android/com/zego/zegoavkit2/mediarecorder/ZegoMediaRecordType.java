/*
 * Stand-in for the Zego LiveRoom SDK's ZegoMediaRecordType (com.zego.zegoavkit2.mediarecorder), which no
 * registry serves.
 */
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordType {
    BOTH
}
