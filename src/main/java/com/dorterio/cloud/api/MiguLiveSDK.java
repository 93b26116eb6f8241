/*
 * Wraps an MGRtmpCameraStream for camera preview, RTMP publishing, mute and watermarks, and adds
 * Zego local recording and focus control. The constructor creates the stream and hands it to the
 * view, and the stream methods forward only while camStreamer is non-null. finish destroys the
 * stream and the view and uninitialises the RTMP SDK, after which those methods do nothing or
 * return false. Recording uses a separate ZegoMediaRecorder, and focus uses static ZegoCamera
 * calls on channel 0, so neither depends on camStreamer.
 */
package com.dorterio.cloud.api;

import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;

import com.dorterio.cloud.widget.SingleCameraView2;
import com.migu.rtmp.MGRtmpCameraStream;
import com.migu.rtmp.MGRtmpSDK;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoavkit2.camera.ZegoCameraFocusMode;
import com.zego.zegoavkit2.mediarecorder.IZegoMediaRecordCallback;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;

/**
 * 移动直播对外通用接口<br>
 * 推流、录制本地文件<br>
 */
@Deprecated
public class MiguLiveSDK
{
    private static final String TAG = "MiguLiveSDK";
    private ZegoMediaRecorder mMediaRecorder;
    private SingleCameraView2 view;

    private MGRtmpCameraStream camStreamer;
    private StreamCallback camCallback;
    
    /**
     * view must be non-null, because onCreate is called on it straight away with the new stream.
     */
    public MiguLiveSDK(SingleCameraView2 view){
        this.view = view;
        camStreamer = MGRtmpSDK.getInstance().createCameraStream();
        this.view.onCreate(camStreamer);
    }
    
	public void startCameraPreview()
	{
		if (camStreamer != null)
		{
			camStreamer.startPreview(view);
		}
	}

	/**
	 * setParams runs before startPreview so the size, frame rate and bitrate apply to this
	 * preview.
	 */
	public void startCameraPreview(int w, int h, int fps, int bitrate, MGRtmpCameraStream.ViewMode mode)
	{
		if (camStreamer != null)
		{
			camStreamer.setParams(w, h, fps, bitrate);
			camStreamer.startPreview(view, mode);
		}
	}

	public void stopCameraPreview()
	{
		if (camStreamer != null)
		{
			camStreamer.stopPreview();
		}
	}
	
	/**
	 * Returns 0 whether or not publishing started. Each call replaces the observer of the previous
	 * call, which is removed first.
	 */
	public int startPublishCameraStream(String rtmpUrl, ILiveStreamEventCallback callback)
	{
		if (camStreamer != null)
		{
			if (camCallback != null) {
				camStreamer.removeObserver(camCallback);
			}
			camCallback = new StreamCallback();
			camCallback.setCallback(callback);
			camStreamer.addObserver(camCallback);
			camStreamer.publish(rtmpUrl);
		}
		return 0;
	}

	public void stopPublishCameraStream()
	{
		if (camStreamer != null)
		{
			camStreamer.stopPublish();
			camStreamer.removeObserver(camCallback);
			// camCallback is null until startPublishCameraStream has run. Once its callback is
			// null, StreamCallback ignores further notifications.
			if (camCallback != null) {
				camCallback.setCallback(null);
			}
		}
	}

	/**
	 * Guarded by camStreamer, so a second call does nothing; view is nulled along with the stream.
	 */
	public void finish()
	{
	    if (camStreamer != null) {
	        camStreamer.destroy();
	        camStreamer = null;
	        view.onDestroy();
	        view = null;
	        
	        MGRtmpSDK.getInstance().unInitSDK();
	    }
	}
	
	public MGRtmpCameraStream getCamStreamer() {
        return camStreamer;
	}

    public void setMute(boolean b) {
        if (camStreamer !=null )
            camStreamer.muteAudio(b);
    }
    
    public boolean getMute(){
        if (camStreamer !=null )
          return camStreamer.getMuteAudio();
        return false;
    }
    
    /**
     * Each call writes a new file at the root of external storage, named from the current time in
     * milliseconds. The recorder is reused if present, but its callback is replaced on every call.
     * callBack receives only the final status and path; status updates are ignored.
     */
    public void  startRecord(final  Context con, final  MGRecordCallBack callBack) {
        String recordFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "mgmedia_" + System.currentTimeMillis() + ".mp4";
        if (mMediaRecorder == null)
            mMediaRecorder = new ZegoMediaRecorder();
        mMediaRecorder.setZegoMediaRecordCallback(new IZegoMediaRecordCallback() {

            @Override
            public void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channel, String type, long duration, long size) {

            }

            @Override
            public void onMediaRecord(int status, ZegoMediaRecordChannelIndex channel, String path) {
                // record done , file path = path
                callBack.onMediaRecord(status,path);
            }
        });
        mMediaRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.BOTH, recordFilePath, true, 3000, ZegoMediaRecordFormat.MP4, true);
        
    }
    
    /**
     * Nulling the recorder makes the next startRecord create a fresh one.
     */
    public  void stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
            mMediaRecorder = null;
        }
    }

    /**
     * The focus point is set first and then auto focus mode, both on channel 0.
     */
    public  void setCamFocusPoint(float x ,float y) {
        ZegoCamera.setCamFocusPointInPreview(x, y, 0);
        ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.AUTO, 0);
    }

    public void setAudioChannelCount(int count) {
        if (camStreamer !=null)
            camStreamer.setAudioChannelCount(count);
    }
    
    public boolean setPreviewWaterMarkRect(Rect rect){
        if (null == camStreamer) 
            return false;
        
        return camStreamer.setPreviewWaterMarkRect(rect);
    }

    public boolean setPublishWaterMarkRect(String streamID, Rect rect){
        if (null == camStreamer) 
            return false;
        return camStreamer.setPublishWaterMarkRect(streamID,rect);
    }
}
