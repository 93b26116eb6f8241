/*
 * Chooses the capture device by origin. Camera_YUV uses MiGuThirdCapture, fed through
 * sendCapturedData, and Camera_ST uses MiGuThirdCapture2, whose SurfaceTexture getSurfaceTexture
 * exposes. create returns that device for those two origins and null for any other.
 */
package com.dorterio.cloud.external;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.dorterio.cloud.MiGuConstants;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class MiGuThirdCaptureFactory extends ZegoVideoCaptureFactory {

    private  MiGuConstants.CaptureOrigin origin = MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_YUV;

    private  MiGuThirdCapture  mDevice = null;
    private  MiGuThirdCapture2  mDevice2 = null;
    private Context mContext = null;

    /**
     * 摄像头采集工厂(按采集源创建对应的ZEGO外部采集视频设备)
     */
    public MiGuThirdCaptureFactory(final MiGuConstants.CaptureOrigin captureOrigin){
        super();

        // The device is built here so sendCapturedData and getSurfaceTexture work before Zego
        // calls create.
        origin = captureOrigin;
        if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_YUV) {
            if (mDevice == null)
                mDevice = new MiGuThirdCapture();
        }else if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_ST) {
            if (mDevice2 == null)
                mDevice2 = new MiGuThirdCapture2();
        }
    }

    @Override
    protected ZegoVideoCaptureDevice create(String deviceID) {

        if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_YUV) {
            if (mDevice == null)
                mDevice = new MiGuThirdCapture();
            return  mDevice;
        }else if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_ST) {
            if (mDevice2 == null)
                mDevice2 = new MiGuThirdCapture2();
            return  mDevice2;
        }

        return null;
    }

    /**
     * 传入数据
     * @param data 视频帧数据
     * @param time  时间戳
     * @param rotation 旋转角度
     */
    public void sendCapturedData(final byte[] data , long time , int rotation) {
        // Frames are dropped for any origin other than Camera_YUV, or while no device exists.
        if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_YUV){
            if (mDevice != null)
                mDevice.sendCapturedData(data,time,rotation);
        }
    }

    public SurfaceTexture getSurfaceTexture(){
        if (origin == MiGuConstants.CaptureOrigin.CaptureOrigin_Camera_ST){
            if (mDevice2 != null)
                return mDevice2.getSurfaceTexture();
        }
        return null;
    }

    @Override
    public void destroy(ZegoVideoCaptureDevice device) {
        if (mDevice != null)
            mDevice = null;
        if (mDevice2 != null)
            mDevice2 = null;
    }

    public void setContext(Context con) {
        mContext = con;
    }
}
