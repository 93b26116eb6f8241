/*
 * Shows a time in hour, minute and second text views and moves it by one second on each tick, up
 * or down. setTimes stores the seconds in Time and starts a main-looper Handler. On each message 0
 * the handler draws the value, steps Time and reposts itself. The chain ends on stop, on a
 * negative Time, or when the view is detached. Colours come from the built-in running and ended
 * shapes until setBgColor or setTextColor is called; after that, each tick reapplies the custom
 * values.
 */
package com.belneno.procuratorate.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;

import java.text.SimpleDateFormat;

/**
 * Description:计时器控件（正计时/倒计时）
 */
public class TimerView extends LinearLayout {
    private Context mContext;
    private View view;
    private Drawable bgDrawable;

    private TextView timerHour, timerHourPoint, timerMinutePoint, timerMinute, timerSecond;

    private boolean countDown = false;//是否需要倒计时 默认正计时
    /**
     * Whole seconds. Each tick draws this value before stepping it, so it is always what the next
     * tick will show.
     */
    long Time;
    private TimerListener listener;// 倒计时结束监听器
    private boolean isShowHour = true;
    @IdRes
    private int textColor = -1;
    private boolean hasTextColor;//是否设置过textColor

    public TimerView(Context context) {
        super(context);
        initView(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");

    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent and then added, so the root gets this layout's default child
        // params and not its own layout_ attributes.
        view = LayoutInflater.from(mContext).inflate(R.layout.timer_view, null);
        timerHour = view.findViewById(R.id.timer_hour);
        timerHourPoint = view.findViewById(R.id.timer_hour_point);
        timerMinutePoint = view.findViewById(R.id.timer_minute_point);
        timerMinute = view.findViewById(R.id.timer_minute);
        timerSecond = view.findViewById(R.id.timer_second);
        addView(view);

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping pending ticks stops the chain while the view is detached. run is left
        // unchanged, so counting resumes only after another setTimes.
        handler.removeMessages(0);
    }

    /**
     * 修改字体背景颜色
     *
     * @param bool true--结束状态，false--进行状态
     */
    private void changeTextBackgroundColor(boolean bool) {
        //若Drawable和textColor都没有设置，默认应该是 true--结束状态，false--进行状态
        if (bgDrawable == null && !hasTextColor) {
            if (!bool) {//进行状态
                timerHour.setBackgroundResource(R.drawable.shape_00a30f_radiu2);
                timerMinute.setBackgroundResource(R.drawable.shape_00a30f_radiu2);
                timerSecond.setBackgroundResource(R.drawable.shape_00a30f_radiu2);
                timerHourPoint.setTextColor(getResources().getColor(R.color.color_00A30F));
                timerMinutePoint.setTextColor(getResources().getColor(R.color.color_00A30F));
            } else {//结束状态
                timerHour.setBackgroundResource(R.drawable.shape_999999_radiu2);
                timerMinute.setBackgroundResource(R.drawable.shape_999999_radiu2);
                timerSecond.setBackgroundResource(R.drawable.shape_999999_radiu2);
                timerHourPoint.setTextColor(getResources().getColor(R.color.color_999999));
                timerMinutePoint.setTextColor(getResources().getColor(R.color.color_999999));
            }
        } else {
            // Once either value is set, the running and ended states look the same. An unset
            // drawable (null) or an unset colour (-1, white) is applied as it is.
            timerHour.setBackground(bgDrawable);
            timerMinute.setBackground(bgDrawable);
            timerSecond.setBackground(bgDrawable);
            timerHourPoint.setTextColor(this.textColor);
            timerMinutePoint.setTextColor(this.textColor);
        }
    }

    @SuppressLint("NewApi")
    public void setTimes(long lTime, boolean countDown) {
        setTimes(lTime, countDown, true);
    }

    /**
     * 开始计时
     *
     * @param lTime      计时时间（毫秒）
     * @param countDown  是否倒计时
     * @param isShowHour 是否显示小时
     */
    @SuppressLint("NewApi")
    public void setTimes(long lTime, boolean countDown, boolean isShowHour) {
        this.isShowHour = isShowHour;
        this.countDown = countDown;
        // Integer division truncates toward zero. 1999 ms gives 1 s, and −500 ms gives 0, which
        // still starts the timer. −1500 ms gives −1, which shows zeros without calling the
        // listener.
        Time = (lTime / 1000);
        if (Time >= 0) {
            // Removing first keeps a single tick chain running when setTimes is called again, also
            // after stop().
            run = true;
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else {
            setTime("00", "00", "00");
            changeTextBackgroundColor(true);
        }
    }

    private boolean run = true;

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // After stop(), ticks only show zeros until setTimes starts the timer again.
                    if (run) {
                        // Counting down from 2 shows 2, 1 and 0, one second apart. The next tick
                        // finds −1, shows zeros, calls the listener and does not repost, which
                        // ends the chain.
                        if (Time < 0) {
                            setTime("00", "00", "00");
                            changeTextBackgroundColor(true);
                            if (listener != null) listener.endOfCountdown();
                        } else {
                            changeTextBackgroundColor(false);
                            // Three parts are read as hours, minutes and seconds, and two parts as
                            // minutes and seconds. Any other result leaves the text unchanged, but
                            // the count still steps.
                            String[] timeSplit = CommonUtil.getTime((int) Time).split(":");
                            if (timeSplit.length >= 3) {
                                if (isShowHour) {
                                    setTime(timeSplit[0], timeSplit[1], timeSplit[2]);
                                } else {
                                    //将时间的小时转成分钟，总分钟数传递给分钟
                                    int hour = Integer.parseInt(timeSplit[0]);
                                    int minute = Integer.parseInt(timeSplit[1]);
                                    // Hours are folded into minutes: parts 01, 05, 09 show minute
                                    // 65 and second 09, with the hour field hidden.
                                    setTime("00", hour * 60 + minute + "", timeSplit[2]);
                                }
                            } else if (timeSplit.length >= 2) {
                                setTime("00", timeSplit[0], timeSplit[1]);
                            }
                            if (countDown) {
                                Time = Time - 1;
                            } else {
                                Time = Time + 1;
                            }
                            // Reposting after each step gives one tick per second until stop, a
                            // negative Time or removal. Counting up has no end of its own.
                            handler.sendEmptyMessageDelayed(0, 1000);

                        }
                    } else {
                        setTime("00", "00", "00");
                    }
                    break;
            }
        }
    };

    /**
     * 停止
     */
    public void stop() {
        // Only the flag changes here. The next pending tick, within a second, shows zeros and
        // stops reposting.
        run = false;
    }

    /**
     * 时分秒
     */
    private void setTime(String h, String m, String s) {
        timerHour.setText(h);
        timerMinute.setText(m);
        timerSecond.setText(s);
        // The minute separator always stays visible. Only the hour and its separator follow the
        // isShowHour value from the last setTimes.
        if (isShowHour) {
            timerHour.setVisibility(View.VISIBLE);
            timerHourPoint.setVisibility(View.VISIBLE);
        } else {
            timerHour.setVisibility(View.GONE);
            timerHourPoint.setVisibility(View.GONE);
        }

    }

    /**
     * 文本背景Drawable
     * 需要在setTimes之前调用，
     * 否则早设置会被变化
     */
    public void setBgColor(Drawable bgDrawable) {
        // A non-null drawable also sends later ticks to the custom branch of
        // changeTextBackgroundColor, which reapplies it, so it also holds when set after setTimes.
        this.bgDrawable = bgDrawable;
        timerHour.setBackground(this.bgDrawable);
        timerMinute.setBackground(this.bgDrawable);
        timerSecond.setBackground(this.bgDrawable);
    }

    /**
     * 文本颜色
     * 需要在setTimes之前调用，
     * 否则早设置会被变化
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // From now on, each tick reapplies this colour to the separators and bgDrawable to the
        // digit backgrounds. This replaces the built-in shapes even if no drawable was ever given.
        hasTextColor = true;
        timerHour.setTextColor(this.textColor);
        timerMinute.setTextColor(this.textColor);
        timerSecond.setTextColor(this.textColor);
        timerHourPoint.setTextColor(this.textColor);
        timerMinutePoint.setTextColor(this.textColor);
    }

    /**
     * 文本大小
     *
     * @param textByTypedUnit 单位类型
     *                        COMPLEX_UNIT_DIP--DIP
     *                        COMPLEX_UNIT_SP--SP
     *                        不希望因为用户选择不同的字体大小而改变布局就用SP之外的
     *                        希望字体大小自适应就使用SP
     * @param textSize        文字大小
     */
    public void setTextSize(int textByTypedUnit, float textSize) {
        // The unit is a TypedValue COMPLEX_UNIT constant, and all five text views get the same
        // size.
        timerHour.setTextSize(textByTypedUnit, textSize);
        timerMinute.setTextSize(textByTypedUnit, textSize);
        timerSecond.setTextSize(textByTypedUnit, textSize);
        timerHourPoint.setTextSize(textByTypedUnit, textSize);
        timerMinutePoint.setTextSize(textByTypedUnit, textSize);
    }


    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * Called on the main thread at most once per run, when a countdown passes zero. A negative
     * start passed to setTimes does not call it.
     */
    public interface TimerListener {
        public void endOfCountdown();
    }
}
