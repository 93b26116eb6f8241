/*
 * Runs the host side of a live broadcast. The camera preview starts as soon as the screen is
 * built, the presenter fetches the newest studio record, and the room card is filled from it; if
 * there is no record, a tip is shown and the screen closes. Confirming the open dialog asks the
 * presenter to change the studio status. A successful status 1 reply swaps the card for the camera
 * controls and starts pushing to the studio's push URL, while a successful status 2 reply closes
 * the screen. Beauty, filter and setting dialogs report back through EventBus. The stream's state
 * callback drives the start/stop button image and a one-second elapsed-time label.
 */
package com.belneno.procuratorate.ui.activity.living;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorterio.cloud.api.ILiveStreamEventCallback;
import com.dorterio.cloud.api.MiguLiveSDK;
import com.dorterio.cloud.widget.SingleCameraView2;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.migu.rtmp.MGBeauty;
import com.migu.rtmp.MGRtmpCameraStream;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.LiveCommentBean;
import com.belneno.procuratorate.bean.procuratorate.LivingBean;
import com.belneno.procuratorate.bean.procuratorate.live.BeautityBean;
import com.belneno.procuratorate.bean.procuratorate.live.EventMessage;
import com.belneno.procuratorate.bean.procuratorate.live.FilterBean;
import com.belneno.procuratorate.bean.procuratorate.live.SettingBean;
import com.belneno.procuratorate.constact.SysConstant;
import com.belneno.procuratorate.ui.contract.LivingContact;
import com.belneno.procuratorate.ui.presenter.LivingPresenter;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.ui.widget.dialog.live.BeautityDialog;
import com.belneno.procuratorate.ui.widget.dialog.live.SettingDialog;
import com.belneno.procuratorate.utils.GlideUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.blur.BlurTransformation;
import com.belneno.procuratorate.utils.live_helper.LiveActivityHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view of the living contract, but fills in only the studio-record, status-change
 * and data-init callbacks; the comment, history and now-playing callbacks have empty bodies.
 */
public class OpenLivingActivity extends BaseMvpActivity<LivingContact.LivingView, LivingPresenter> implements LivingContact.LivingView {

    @BindView(R.id.activity_living_header_img)
    ImageView livingHeaderImg;

    @BindView(R.id.activity_open_living_person_view)
    AppCompatTextView livingPersonView;

    @BindView(R.id.activity_open_living_room_cover_img)
    ImageView livingRoomCoverImg;

    @BindView(R.id.activity_open_living_title)
    AppCompatTextView livingTitleTop;

    @BindView(R.id.activity_open_living_living_title)
    AppCompatTextView livingTitleBottom;

    @BindView(R.id.activity_open_living_living_desc)
    AppCompatTextView livingDescView;

    @BindView(R.id.activity_open_living_living_date)
    AppCompatTextView livingDate;

    @BindView(R.id.activity_open_living_btn_text)
    AppCompatTextView openLivingBtn;

    @BindView(R.id.activity_ope_living_right_controll_container)
    LinearLayout rightControllContainer;

    @BindView(R.id.activity_open_living_container)
    RelativeLayout livingContainer;

    @BindView(R.id.activity_open_living_room_info_container)
    RelativeLayout roomInfoContainer;

    @BindView(R.id.activity_open_living_bottom_container)
    RelativeLayout bottomContainer;

    @BindView(R.id.activity_open_living_bg_cover_img)
    ImageView bgCoverImg;

    @BindView(R.id.activity_open_living_masking)
    LinearLayout livingMasking;

    @BindView(R.id.start_live_btn)
    ImageView mLiveBtn;

    @BindView(R.id.tv_live_in_time)
    TextView tv_live_in_time;

    /**
     * Holds the last orientation requested by switchLand, not the real device rotation, which
     * onConfigurationChanged reads separately.
     */
    private boolean isLandscreen;
    /**
     * Stays empty until a successful open reply copies the studio's push address into it;
     * startPushStream publishes to this field.
     */
    private String rtmpUrl = "";
    /**
     *设置 列表数据
     */
    private List<SettingBean> settingBeanList = new ArrayList<>();
    /**
     * Holds the resolution entry in use. It is set from the selected list entry in initCameraView
     * and replaced whenever a setting event selects another. It stays null if no entry is
     * selected, in which case no preview is started.
     */
    private SettingBean settingBean;
    /**
     *滤镜
     */
    private List<FilterBean> FilterBeanList = new ArrayList<>();
    /**
     *美颜
     */
    private List<BeautityBean> beautityBeanList = new ArrayList<>();
    /**
     * 是否在直播
     */
    private boolean isLive;

    /**
     * 帧率
     */
    private int liveRate;

    /**
     * 美颜  预览的时候使用
     */
    private int index;

    // 直播计时
    private Timer timer = null;
    /**
     * The task and timer are created together by statTime and cancelled by stopTime.
     */
    private TimerTask timerTask = null;
    /**
     * Counts elapsed seconds. Each tick posts the current value to the label and then increments,
     * so the label trails the counter by one: after three ticks it shows 00:00:02.
     */
    private int time = 0;

    /**
     * Both dialogs are created lazily on first use and then reused, keeping the same instance for
     * later shows.
     */
    private BeautityDialog beautityDialog;
    private SettingDialog settingDralog;
    private String coverImg;

    @BindView(R.id.mgCameraView)
    SingleCameraView2 cameraView2;
    private MiguLiveSDK miguLiveSDK;

    /**
     * Stays null until getTheNewStudioInformation runs; initUI treats null as no studio, and the
     * request builder sends an empty studioId for it.
     */
    private LivingBean.DataBean dataBean;

    /**
     * Becomes true only after a successful open reply. It decides whether back, delete, the start
     * button and the back key ask to close the studio or simply finish. The confirm handler resets
     * it to false before each request.
     */
    private boolean isLiving;

    @Override
    protected LivingPresenter createPresenter() {
        return new LivingPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_living_layout);
    }

    @Override
    public void initView() {
        // Must run before any dialog posts an event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mCustomToolbar.setVisibility(View.GONE);
        // Pre-broadcast layout: the room card and blurred background show, while the camera
        // controls and bottom bar stay hidden until disableChanelResult swaps them.
        livingContainer.setVisibility(View.VISIBLE);
        bgCoverImg.setVisibility(View.VISIBLE);
        rightControllContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        roomInfoContainer.setVisibility(View.VISIBLE);
        // The preview starts before the studio request is made, so the camera runs behind the room
        // card while the presenter loads.
        initCameraView();
        mPresenter.getTheNewStudioInformation();
    }

    private void initCameraView() {
        cameraView2.setKeepScreenOn(true);
        // Must run before the loop below, because it replaces settingBeanList with the helper's
        // list.
        initLiveData();
        miguLiveSDK = new MiguLiveSDK(cameraView2);
        if (settingBeanList != null && settingBeanList.size() > 0) {
            // If more than one entry is marked selected, the last one wins for both liveRate and
            // settingBean.
            for (int i = 0; i < settingBeanList.size(); i++) {
                if (settingBeanList.get(i).isSelect()) {
                    liveRate = settingBeanList.get(i).getRate();
                    settingBean = settingBeanList.get(i);
                }
            }
        }

        if (settingBean != null) {
            // Opens the preview at the selected width, height and frame rate, with a fixed bitrate
            // of 900000 and aspect-fit scaling.
            miguLiveSDK.startCameraPreview(settingBean.getWidth(), // 推流视频宽度
                    settingBean.getHeight(), // 推流视频高度
                    settingBean.getRate(), // 帧率，单位（FPS）
                    900000, // 码率
                    MGRtmpCameraStream.ViewMode.SCALE_ASPECT_FIT // 预览窗口模式
            );
        }
    }

    /**
     * The tip cannot be dismissed by touching outside it. The screen then finishes 1500 ms later
     * through the posted runnable, which onDestroy removes if the activity is destroyed first.
     */
    private void showTipsDialog() {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(getResources().getString(R.string.current_no_has_living_info))
                .create();
        tipDialog.show();
        tipDialog.setCanceledOnTouchOutside(false);
        handler.postDelayed(runnable, 1500);
    }

    /**
     * Created during construction on the main thread, so the delayed finish runs on the UI thread.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    private void initUI() {

        // With no studio record, the user only sees the failure tip and the screen closes, instead
        // of showing an empty card.
        if (null == dataBean) {
            showTipsDialog();
            return;
        }

        coverImg = dataBean.getStudioFigureUrl();

        //背景图
        Glide.with(this).load(coverImg)
                .transform(new CenterCrop(), new BlurTransformation(this, 100.0f))
                .into(bgCoverImg);

        // User info comes from shared preferences. If it is absent, the avatar and host name keep
        // their layout defaults, but the studio fields below are still filled.
        UserInfoResultBean.UserInfoBean userInfoBean = SharedPreferenceUtils.getInstance().getUserInfo();

        if (userInfoBean != null) {
            GlideUtils.loadCirclePicture(this, userInfoBean.getAdminHeadImage(), livingHeaderImg);
            livingPersonView.setText(String.format(getResources().getString(R.string.living_person),
                    userInfoBean.getAdminRealName()));
        }

        //节目标题
        livingTitleTop.setText(String.format(getResources().getString(R.string.living_title),
                dataBean.getStudioName()));
        // Both title views receive the same formatted studio name.
        livingTitleBottom.setText(String.format(getResources().getString(R.string.living_title),
                dataBean.getStudioName()));
        //封面
        GlideUtils.loadPhotoUrl(this, coverImg, livingRoomCoverImg);
        //时间
        String startTime = DateFormatUtils.long2Str(DateFormatUtils.str2Long(dataBean
                .getStudioStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
        // The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as a date only,
        // with no hour or minute.
        livingDate.setText(String.format(getResources().getString(R.string.living_date),
                startTime));
        //直播描述
        livingMasking.setVisibility(View.GONE);
        // The description is inserted into the living_desc format string, the same way as the
        // title and date.
        livingDescView.setText(String.format(getResources().getString(R.string.living_desc),
                dataBean.getStudioDesc()));

    }

//===========================直播的功能方法===================================

    /**
     * 初始化直播数据
     */
    private void initLiveData() {
        // Each list field is replaced with the helper's list, so the empty lists assigned at
        // declaration are discarded.
        FilterBeanList = LiveActivityHelper.getFilterList(this);
        settingBeanList = LiveActivityHelper.getSettingBeanList(this);
        beautityBeanList = LiveActivityHelper.getBeautityBeanList(this);
    }

    /**
     * 实时设置美颜参数
     */
    private void setBeautyParams() {
        // Maps list position i to beauty slot i + 1 and scales progress by 1/100; for example,
        // progress 60 at position 0 sends 0.6 to slot 1. The live event handler below uses a
        // different slot mapping.
        for (int i = 0; i < beautityBeanList.size(); i++) {
            float params = beautityBeanList.get(i).getProgress() / 100.0f;
            cameraView2.setBeautyParams(i + 1, params);
        }
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        if (cameraView2 == null) {
            return;
        }
        // Any camera id other than the back camera counts as front, so each call moves to the
        // opposite facing.
        int id = cameraView2.currentCameraId();
        if (id == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraView2.switchCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraView2.switchCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }

    /**
     * 闪光灯
     */
    private void startLight() {
        // Flips the flash to the opposite of the state the camera view reports.
        boolean isLightOpened = cameraView2.isLightOn();
        if (isLightOpened) {
            cameraView2.setLightStatus(false);
        } else {
            cameraView2.setLightStatus(true);
        }
    }

    /**
     * 屏幕方向切换
     */
    private void switchLand() {
        // The flag starts false (portrait), so the first tap requests sensor landscape and the next
        // one sensor portrait.
        if (isLandscreen) {
            isLandscreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            isLandscreen = true;
        }

    }

    /**
     * 设置
     */
    private void setting() {
        // The dialog gets the shared list, so it reflects selections already applied through
        // setting events.
        if (settingDralog == null) {
            settingDralog = new SettingDialog();
        }
        // Passing the list rather than a copy lets onGetMessage and the dialog work on the same
        // entries.
        settingDralog.show(getSupportFragmentManager(), settingBeanList);
    }

    /**
     * 美颜
     */
    private void beautity() {
        if (beautityDialog == null) {
            beautityDialog = new BeautityDialog();
        }
        // The beauty dialog receives the shared list, so progress values stored by onGetMessage
        // appear when it is reopened.
        beautityDialog.show(getSupportFragmentManager(), beautityBeanList);
    }

    /**
     * 推流
     *
     * @param url 推流地址
     */
    private void pushStream(String url) {
        // Marks the screen as live before deciding whether to start or stop publishing.
        isLive = true;
        // 获取屏幕分辨率
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (isLive) {
            startPushStream();
        } else {
            stopPushStream();
        }
    }

    /**
     * 开始推流
     */
    private void startPushStream() {
        // Re-reads only the frame rate from the selected entry. Width, height and bitrate are
        // taken back from the streamer's current values before publishing to rtmpUrl. The outcome
        // arrives later through iLiveStreamEventCallback.
        if (settingBeanList != null && settingBeanList.size() > 0) {
            for (int i = 0; i < settingBeanList.size(); i++) {
                if (settingBeanList.get(i).isSelect()) {
                    liveRate = settingBeanList.get(i).getRate();
                }
            }
        }
        miguLiveSDK.getCamStreamer().setParams(
                miguLiveSDK.getCamStreamer().getWidth(), // 推流视频宽度
                miguLiveSDK.getCamStreamer().getHeight(), // 推流视频高度
                liveRate, // 帧率，单位（FPS）
                miguLiveSDK.getCamStreamer().getBitrate() // 码率
        );
        miguLiveSDK.startPublishCameraStream(rtmpUrl, iLiveStreamEventCallback);
    }

    /**
     * 停止推流
     */
    private void stopPushStream() {
        // Besides stopping the publish, this resets the button to the start image and cancels the
        // elapsed-time timer.
        isLive = false;
        ToastUtils.shortToast(getResources().getString(R.string.stop_push_stream));
        miguLiveSDK.stopPublishCameraStream();
        mLiveBtn.setImageDrawable(getResources().getDrawable(R.mipmap.live_start));
        stopTime();
    }

    /**
     * View work and toasts are posted through runOnUiThread, so they reach the UI thread whichever
     * thread calls the callback.
     */
    private ILiveStreamEventCallback iLiveStreamEventCallback = new ILiveStreamEventCallback() {
        @Override
        public void stateNotify(int eventCode, int delay, int rate, String description) {
            Log.e("LiveDebug", "event:" + eventCode);

            // Every event code is logged first; codes not listed are only logged. For 3001, delay
            // is logged in ms and rate in kbps.
            switch (eventCode) {
                case 9100:
                    showToastOnUiThread("连麦流连接推流服务器 失败");
                    Log.d(TAG, "连麦流连接推流服务器 失败");
                    break;
                case 9101:
                    showToastOnUiThread("连麦流推流连接断开");
                    Log.d(TAG, "连麦流推流连接断开");
                    break;
                case 3001:
                    Log.d(TAG, "连麦流推流网络质量反馈 " + delay + "ms " + rate + "kbps ");
                    break;
                case 9301:
                    showToastOnUiThread("连麦流音频采集失败");
                    Log.d(TAG, "连麦流音频采集失败");
                    break;
                // Code 1000 is handled as a successful connection: the button switches to the stop
                // image, the timer starts, and the label appears showing the current count.
                case 1000:
                    showToastOnUiThread("推流成功");
                    Log.d(TAG, "连麦流连接推流服务器成功");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLive = false;
                            mLiveBtn.setImageDrawable(getResources().getDrawable(R.mipmap.live_stop));
                            statTime();
                            tv_live_in_time.setVisibility(View.VISIBLE);
                            tv_live_in_time.setText(formatTime(time));
                        }
                    });
                    break;

            }
        }

        @Override
        public void qosNotify(String streamId, Map qos) {
        }
    };

    /**
     * Lets the stream callback show a toast regardless of which thread it is called on.
     */
    private void showToastOnUiThread(final String toast){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.shortToast(toast);
            }
        });
    }

    //-----------------------event bus-------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // ThreadMode.MAIN delivers this on the main thread, so the camera view and lists can be
        // touched directly. Each case casts the payload to a Bundle and reads the keys poition,
        // progress and name, which must match what the dialogs put in.
        switch (message.getType()) {
            case SysConstant.NOTIFY_BEAUTYTY: // 美颜
                Bundle bundle = (Bundle) message.getData();
                int poition = bundle.getInt("poition");
                int beautity = bundle.getInt("progress");
                float params = beautity / 100.0f;
                // Position 0 drives slots 0 and 1 together, position 1 drives slot 2, and position
                // 2 drives slot 3; for example, position 1 with progress 40 sends 0.4 to slot 2.
                // Any other position changes no slot.
                if (poition == 0) {
                    index = 0;
                    cameraView2.setBeautyParams(index, params);
                    cameraView2.setBeautyParams(1, params);
                } else if (poition == 1) {
                    index = 2;
                    cameraView2.setBeautyParams(index, params);
                } else if (poition == 2) {
                    index = 3;
                    cameraView2.setBeautyParams(index, params);
                }

                // The raw progress is stored back in the matching entry so the dialog shows it
                // when reopened; a position outside the list updates nothing.
                if (beautityBeanList != null && beautityBeanList.size() > 0) {
                    for (int i = 0; i < beautityBeanList.size(); i++) {
                        if (poition == i) {
                            beautityBeanList.get(i).setProgress(beautity);
                        }
                    }
                }
                break;
            case SysConstant.NOTIFY_FILTER: // 滤镜
                Bundle bundle1 = (Bundle) message.getData();
                int poition1 = bundle1.getInt("poition");
                String name = bundle1.getString("name");

                // Marks only the chosen position as selected and clears the rest; a position
                // outside the list clears every entry.
                if (FilterBeanList != null && FilterBeanList.size() > 0) {
                    for (int i = 0; i < FilterBeanList.size(); i++) {
                        if (poition1 == i) {
                            FilterBeanList.get(i).setSelect(true);
                        } else {
                            FilterBeanList.get(i).setSelect(false);
                        }
                    }
                }
                // The filter is chosen by name, not by position. A name with no matching case
                // leaves the current filter, and a null name makes the string switch throw.
                switch (name) {
                    case "无效果":
                        cameraView2.switchFilter();
                        break;
                    case "暖色":
                        cameraView2.switchFilterByDrawableId(MGBeauty.Filter.HALO);
                        break;
                    case "冷艳":
                        cameraView2.switchFilterByDrawableId(MGBeauty.Filter.LOMO);
                        break;
                    case "黑白":
                        cameraView2.switchFilterByDrawableId(MGBeauty.Filter.BLACK_WHITE);
                        break;
                }
                break;
            case SysConstant.NOTIFY_SETTING: // 设置
                Bundle bundle2 = (Bundle) message.getData();
                int poition2 = bundle2.getInt("poition");
                String name2 = bundle2.getString("name");
                // Selects the chosen entry, clears all others, and makes the chosen one the
                // current settingBean.
                if (settingBeanList != null &&settingBeanList.size() > 0) {
                    for (int i = 0; i < settingBeanList.size(); i++) {
                        if (poition2 == i) {
                            settingBeanList.get(i).setSelect(true);
                            settingBean = settingBeanList.get(i);
                            if (settingBean != null) {
                                // The new resolution and frame rate go to the streamer straight
                                // away, with the fixed 900000 bitrate.
                                miguLiveSDK.getCamStreamer().setParams(
                                        settingBean.getWidth(), // 推流视频宽度
                                        settingBean.getHeight(), // 推流视频高度
                                        settingBean.getRate(), // 帧率，单位（FPS）
                                        900000 // 码率
                                );
                            }
                        } else {
                            settingBeanList.get(i).setSelect(false);
                        }
                    }
                }
                break;
        }

    }

    /**
     * opeType 1 means open and 2 means close. The same value picks the prompt, is sent as the
     * request status, and comes back in disableChanelResult.
     */
    private void showOpenLivingDialog(final int opeType) {
        final ConfirmDialog confirmDialog = new ConfirmDialog();

        confirmDialog.showDialog(getSupportFragmentManager(),
                opeType == 1 ? getResources().getString(R.string.you_confirm_open_live) :
                getResources().getString(R.string.you_confirm_close_live),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialogCancel:
                                if (null != confirmDialog) {
                                    confirmDialog.dismiss();
                                }
                                break;

                            case R.id.dialogConfirm:
                                if (null != confirmDialog) {
                                    confirmDialog.dismiss();
                                }
                                // Cleared before the request; only a successful open reply sets it
                                // true again.
                                isLiving = false;
                                sendOpenOrCloseLivingRequest(opeType);
                                break;

                            default:
                                break;
                        }

                    }
                });

    }

    /**
     * Builds the status request. A missing record sends an empty studioId instead of failing here,
     * and opeType goes to the presenter so the result can tell open from close.
     */
    private void sendOpenOrCloseLivingRequest(int opeType) {
        Map<String, Object> request = new HashMap<>();
        request.put("studioId", null == dataBean ? "" : dataBean.getStudioId());
        request.put("status", opeType);

        mPresenter.disableChanel(request, opeType);
    }

    @OnClick({R.id.btn_light, R.id.btn_beauty, R.id.switch_land, R.id.btn_setting,
            R.id.switch_cam_btn, R.id.activity_open_living_btn, R.id.fragment_open_living_back_btn,
    R.id.start_live_delete, R.id.start_live_btn})
    public void onClickedView(View v) {
        // Routes each bound view id to its action; the ids are listed in the OnClick annotation
        // above.
        switch (v.getId()) {
            case R.id.btn_light://闪光灯 开关
                startLight();
                break;
            case R.id.switch_cam_btn://切换摄像头
                switchCamera();
                break;
            case R.id.switch_land:
                switchLand();
                break;
            case R.id.btn_setting:
                setting();
                break;
            case R.id.btn_beauty:
                beautity();
                break;
            case R.id.activity_open_living_btn:
                showOpenLivingDialog(1);
                break;

            // Back, delete and the start button share one path: while broadcasting they ask to
            // close the studio, otherwise they just finish.
            case R.id.fragment_open_living_back_btn:
            case R.id.start_live_delete:
            case R.id.start_live_btn:
                if (isLiving) {
                    showOpenLivingDialog(2);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview follows the activity lifecycle, resuming here and pausing in onPause.
        cameraView2.onResume();
        // isLive is also driven by the lifecycle: true on resume, false on pause.
        isLive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView2.onPause();
        isLive = false;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: camera view, SDK, event bus, the pending finish callback, then the live
        // timer.
        super.onDestroy();
        if (cameraView2 != null) {
            cameraView2.onDestroy();
        }
        // miguLiveSDK is created during initView, so after a normal create it exists by the time
        // this runs.
        miguLiveSDK.finish();
        EventBus.getDefault().unregister(this);

        if (null != handler) {
            handler.removeCallbacks(runnable);
        }
        // stopTime does nothing when no broadcast started, because the timer field is then still
        // null.
        stopTime();
    }

    //==================================直播计时=================================

    private DecimalFormat decimalFormat;
    /**
     * Splits seconds into hours, minutes and seconds, each padded to at least two digits; for
     * example, 3725 gives 1, 2 and 5, shown as 01:02:05. Hours above 99 print with more digits.
     */
    private String formatTime(int time){
        if (decimalFormat == null) {
            // The formatter is created on first use and reused for every tick.
            decimalFormat = new DecimalFormat("00");
        }
        int hour = time / 3600;
        int minute = (time % 3600) / 60;
        int second = time % 60;
        StringBuilder builder = new StringBuilder();
        builder.append(decimalFormat.format(hour)).append(":")
                .append(decimalFormat.format(minute)).append(":")
                .append(decimalFormat.format(second));
        return builder.toString();
    }

    private void statTime(){
        // Each call builds a new Timer that first fires after 1000 ms and then every 1000 ms.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer thread, so the label update is posted to the UI
                // thread while the counter is incremented on the timer thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(tv_live_in_time != null){
                            tv_live_in_time.setText(formatTime(time));
                        }
                    }
                });
                time++;
            }
        };
        if(timer != null){
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        }
    }

    /**
     * Cancelling keeps both the reference and the time value, so a later statTime builds a fresh
     * Timer and the count continues from where it stopped.
     */
    private void stopTime(){
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Intercepts only the first back-key event, and only while broadcasting. It then opens the
       // close dialog and consumes the key; otherwise default back handling runs.
       if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (isLiving) {
                showOpenLivingDialog(2);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    //==============================================================================
    @Override
    public void getTheNewStudioInformation(LivingBean.DataBean bean) {
        // The record is stored before initUI runs, since initUI and the later request builder both
        // read the field.
        dataBean = bean;

        initUI();
    }

    @Override
    public void listComment(List<LiveCommentBean.DataBean> comments) {

    }

    @Override
    public void insertCommentResult(LiveCommentBean.DataBean bean, boolean isSuccess) {

    }

    @Override
    public void getHistoryLive(LivingBean.DataBean bean) {

    }

    @Override
    public void disableChanelResult(boolean isSuccess, int opeType) {
        // A successful open calls closeSwipeBackLayout, hides the card, shows the controls, sets
        // isLiving and starts pushing. A successful close finishes the screen, and a failure
        // leaves everything unchanged.
        if (isSuccess && opeType == 1) {
            closeSwipeBackLayout();
            livingContainer.setVisibility(View.GONE);
            bgCoverImg.setVisibility(View.GONE);
            rightControllContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            roomInfoContainer.setVisibility(View.GONE);
            isLiving = true;

            // rtmpUrl must be set before pushStream, because publishing reads the field.
            rtmpUrl = dataBean.getStudioPushFlow();
            pushStream(rtmpUrl);

        } else if (isSuccess && opeType == 2) {
            finish();
        }

    }

    @Override
    public void getNowPlayStudio(LivingBean.DataBean bean) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Maps ROTATION_0 to ROTATION_270 onto view orientations 0 to 3. For 90 and 270, width and
        // height are swapped so the pushed frame is landscape; for example, a 720 by 1280 entry is
        // sent as 1280 by 720. Every case reads settingBean, so it must be non-null here.
        int rotationAngle = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotationAngle) {
            case Surface.ROTATION_0://竖屏
                miguLiveSDK.getCamStreamer().setViewOrientation(0);
                miguLiveSDK.getCamStreamer().setParams(
                        settingBean.getWidth(), // 推流视频宽度
                        settingBean.getHeight(), // 推流视频高度
                        settingBean.getRate(), // 帧率，单位（FPS）
                        900000 // 码率
                );
                break;
            case Surface.ROTATION_90://横屏
                miguLiveSDK.getCamStreamer().setViewOrientation(1);
                miguLiveSDK.getCamStreamer().setParams(
                        settingBean.getHeight(), // 推流视频宽度
                        settingBean.getWidth(), // 推流视频高度
                        settingBean.getRate(), // 帧率，单位（FPS）
                        900000 // 码率
                );
                break;
            case Surface.ROTATION_180://竖屏
                miguLiveSDK.getCamStreamer().setViewOrientation(2);
                miguLiveSDK.getCamStreamer().setParams(
                        settingBean.getWidth(), // 推流视频宽度
                        settingBean.getHeight(), // 推流视频高度
                        settingBean.getRate(), // 帧率，单位（FPS）
                        900000 // 码率
                );
                break;
            case Surface.ROTATION_270://横屏
                miguLiveSDK.getCamStreamer().setViewOrientation(3);
                miguLiveSDK.getCamStreamer().setParams(
                        settingBean.getHeight(), // 推流视频宽度
                        settingBean.getWidth(), // 推流视频高度
                        settingBean.getRate(), // 帧率，单位（FPS）
                        900000 // 码率
                );

                break;
        }



    }


}
