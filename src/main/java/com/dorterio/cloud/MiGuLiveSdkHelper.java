/*
 * Keeps one process-wide helper that binds a video capture source to a ZegoExternalVideoCapture on
 * channel 0. A caller sets application and then calls initCaptureFactory. That call creates the
 * external capture object and attaches either a ZegoScreenCaptureFactory for screen capture or a
 * MiGuThirdCaptureFactory for any other origin. unInitCaptureFactory clears those factories and
 * detaches channel 0, so the next init builds them again.
 */
package com.dorterio.cloud;

import android.app.Application;

import com.dorterio.cloud.external.MiGuThirdCaptureFactory;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.screencapture.ZegoScreenCaptureFactory;

public class MiGuLiveSdkHelper {

    /**
     * volatile ensures the unlocked null check below sees the instance only after it is fully
     * constructed, which double-checked creation relies on.
     */
    public static volatile MiGuLiveSdkHelper instance;
    /**
     * Returns the shared helper, creating it on the first call; later calls return the stored
     * instance.
     */
    public static MiGuLiveSdkHelper sharedInstance() {
        if (instance == null) {
            synchronized (MiGuLiveSdkHelper.class) {
                if (instance == null) {
                    instance = new MiGuLiveSdkHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Must be set before initCaptureFactory; while it is null that method does nothing at all.
     */
    public Application application;
    /** 屏幕采集工厂 */
    public ZegoScreenCaptureFactory screenCaptureFactory;
    /** 私有工厂子类*/
    public MiGuThirdCaptureFactory factory;
    /** 外部采集对象 */
    public ZegoExternalVideoCapture videoCapture = null;
    /**
     * Each factory is built once and kept. A later call with a different non-screen origin keeps
     * the first MiGuThirdCaptureFactory. When both kinds have been created, whichever was bound
     * last holds channel 0.
     */
    public  void initCaptureFactory(MiGuConstants.CaptureOrigin captureOrigin){
        if (application != null){
            if (videoCapture == null) {
                videoCapture = new ZegoExternalVideoCapture();
            }
            if (captureOrigin ==  MiGuConstants.CaptureOrigin.CaptureOrigin_ScreenCapture) {
                //屏幕采集工厂对象(仅创建一次) 并与ZegoExternalVideoCapture绑定
                if (screenCaptureFactory == null) {
                    screenCaptureFactory = new ZegoScreenCaptureFactory(application.getApplicationContext());
                    videoCapture.setVideoCaptureFactory(screenCaptureFactory,0);
                }
            }else {
                /* 其他采集源使用自定义的采集工厂子类(继承自ZegoVideoCaptureFactory，并重写create函数)，
                   并与ZegoExternalVideoCapture绑定
                */
                if (factory == null){
                    factory = new MiGuThirdCaptureFactory(captureOrigin);
                    factory.setContext(application.getApplicationContext());
                    videoCapture.setVideoCaptureFactory(factory,0);
                }
            }


        }
    }

    /**
     * Clears the screen factory's MediaProjection before dropping it, then detaches channel 0;
     * videoCapture itself is kept for reuse.
     */
    public  void unInitCaptureFactory(){
        if (screenCaptureFactory != null){
            screenCaptureFactory.setMediaProjection(null);
            screenCaptureFactory = null;
        }
        if (factory != null) factory = null;
        if (videoCapture != null) videoCapture.setVideoCaptureFactory(null,0);
    }

}
