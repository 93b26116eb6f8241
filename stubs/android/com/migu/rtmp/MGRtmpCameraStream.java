/*
 * Stand-in for the Migu RTMP SDK's MGRtmpCameraStream (com.migu.rtmp), a proprietary SDK no registry
 * serves. No camera or network is used: the stream keeps what it is told in public fields (preview
 * view, w/h/bitrate, mute, orientation, publish URL and state), and publish reports success (code 0)
 * to the observers.
 */
package com.migu.rtmp;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MGRtmpCameraStream {
    public enum ViewMode {
        SCALE_ASPECT_FIT
    }

    public View previewView;
    public boolean previewing;
    public int width = 480;
    public int height = 640;
    public int bitrate = 900000;
    public boolean muteAudio;
    public int viewOrientation;
    public String publishUrl;
    public boolean publishing;
    public final List<MGRtmpStreamObserver> observers = new ArrayList<>();

    public void startPreview(View view) {
        previewView = view;
        previewing = true;
    }

    public void startPreview(View view, ViewMode mode) {
        startPreview(view);
    }

    public void stopPreview() {
        previewing = false;
    }

    public void setParams(int w, int h, int fps, int bitrate) {
        this.width = w;
        this.height = h;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setViewOrientation(int orientation) {
        viewOrientation = orientation;
    }

    public void addObserver(MGRtmpStreamObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(MGRtmpStreamObserver observer) {
        observers.remove(observer);
    }

    /** 推流：记下地址并以 0（成功）通知观察者。 */
    public void publish(String url) {
        publishUrl = url;
        publishing = true;
        for (MGRtmpStreamObserver observer : new ArrayList<>(observers)) {
            observer.onPublish(0, "publish success");
        }
    }

    public void stopPublish() {
        publishing = false;
    }

    public void destroy() {
        publishing = false;
        previewing = false;
        previewView = null;
        observers.clear();
    }

    public void muteAudio(boolean mute) {
        muteAudio = mute;
    }

    public boolean getMuteAudio() {
        return muteAudio;
    }

    public void setAudioChannelCount(int count) {
    }

    public boolean setPreviewWaterMarkRect(Rect rect) {
        return true;
    }

    public boolean setPublishWaterMarkRect(String streamID, Rect rect) {
        return true;
    }
}
