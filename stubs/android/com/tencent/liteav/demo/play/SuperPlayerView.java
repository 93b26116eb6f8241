/*
 * Stand-in for SuperPlayerView of Tencent's player demo module (com.tencent.liteav.demo.play), which
 * no registry serves. No video is decoded: the view keeps the SuperPlayerModel it is given and shows
 * a TextView with the model's title and URL, the play mode and the pause state, so a screen dump
 * shows what plays. requestPlayMode(2) enters full screen (onStartFullScreenPlay), requestPlayMode(1)
 * or a tap while in full screen returns to the window (onStopFullScreenPlay).
 */
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPortraitScreen(boolean isPortrait);
    }

    private final TextView mInfoView;
    private OnSuperPlayerViewCallback mCallback;
    public SuperPlayerModel model;
    public int playMode = PLAYMODE_WINDOW;
    public boolean paused;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mInfoView = new TextView(context);
        mInfoView.setTextColor(Color.WHITE);
        mInfoView.setGravity(Gravity.CENTER);
        addView(mInfoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全屏时点击返回窗口模式
                if (playMode == PLAYMODE_FULLSCREEN) {
                    requestPlayMode(PLAYMODE_WINDOW);
                }
            }
        });
        showInfo();
    }

    public void initPlayUI(SuperPlayerModel model) {
        this.model = model;
        paused = model != null && !model.isAutoPlay;
        showInfo();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mCallback = callback;
    }

    public void requestPlayMode(int mode) {
        if (mode == playMode) {
            return;
        }
        playMode = mode;
        showInfo();
        if (mCallback == null) {
            return;
        }
        if (mode == PLAYMODE_FULLSCREEN) {
            mCallback.onStartFullScreenPlay();
        } else if (mode == PLAYMODE_WINDOW) {
            mCallback.onStopFullScreenPlay();
        }
    }

    public void onResume() {
        if (model != null && model.isAutoPlay) {
            paused = false;
        }
        showInfo();
    }

    public void onPause() {
        paused = true;
        showInfo();
    }

    public void release() {
        paused = true;
        showInfo();
    }

    public void resetPlayer() {
        model = null;
        playMode = PLAYMODE_WINDOW;
        showInfo();
    }

    private void showInfo() {
        if (model == null) {
            mInfoView.setText("");
            return;
        }
        String mode = playMode == PLAYMODE_FULLSCREEN ? "全屏" : "窗口";
        mInfoView.setText((model.title == null ? "" : model.title) + "\n" + model.url + "\n" + mode + (paused ? " 暂停" : " 播放"));
    }
}
