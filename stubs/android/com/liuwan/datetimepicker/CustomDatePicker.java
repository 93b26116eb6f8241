/*
 * Stand-in for CustomDatePicker of the datetimepicker module (com.liuwan.datetimepicker), a
 * copied-in module no registry serves: a small dialog with a DatePicker (and a TimePicker when
 * precise time is shown) bounded by the begin and end times ("yyyy-MM-dd HH:mm"); 确定 hands the
 * chosen time to Callback.onTimeSelected, each change goes to onTimeScrolled.
 */
package com.liuwan.datetimepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class CustomDatePicker {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public interface Callback {
        void onTimeSelected(long timestamp);

        void onTimeScrolled(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    public long beginTime;
    public long endTime;
    public boolean cancelable = true;
    public boolean canShowPreciseTime = true;
    public final Calendar selected = Calendar.getInstance();
    public Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime, int layoutType, boolean showTime) {
        mContext = context;
        mCallback = callback;
        this.beginTime = DateFormatUtils.str2Long(beginTime, PATTERN);
        this.endTime = DateFormatUtils.str2Long(endTime, PATTERN);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * The value is only stored and is read when show() builds the dialog, whereas the library
     * shows or hides the hour and minute wheels at once.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * Ignored here, whereas in the library this makes the wheel columns wrap round from the last
     * value to the first.
     */
    public void setScrollLoop(boolean scrollLoop) {
    }

    /**
     * Ignored here, whereas the library passes this flag on to each wheel column.
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }

    public void setSelectedTime(long timestamp, boolean showAnim) {
        selected.setTimeInMillis(timestamp);
        if (dialog != null && dialog.isShowing()) {
            datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            if (timePicker != null) {
                timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(selected.get(Calendar.MINUTE));
            }
        }
    }

    /** 以 selectedTime 为选中时间（"yyyy-MM-dd HH:mm"）显示，endTime 不为空时作为新的上限。 */
    public void show(String selectedTime, String endTime) {
        if (endTime != null) {
            this.endTime = DateFormatUtils.str2Long(endTime, PATTERN);
        }
        long time = DateFormatUtils.str2Long(selectedTime, PATTERN);
        selected.setTimeInMillis(time == 0 ? System.currentTimeMillis() : time);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        datePicker = new DatePicker(mContext);
        if (beginTime > 0 && beginTime < this.endTime) {
            datePicker.setMinDate(beginTime);
        }
        if (this.endTime > 0) {
            datePicker.setMaxDate(this.endTime);
        }
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        selected.set(year, month, day);
                        mCallback.onTimeScrolled(selected.getTimeInMillis());
                    }
                });
        root.addView(datePicker);
        timePicker = null;
        if (canShowPreciseTime) {
            timePicker = new TimePicker(mContext);
            timePicker.setIs24HourView(true);
            timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(selected.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    selected.set(Calendar.HOUR_OF_DAY, hour);
                    selected.set(Calendar.MINUTE, minute);
                    mCallback.onTimeScrolled(selected.getTimeInMillis());
                }
            });
            root.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(mContext);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button confirm = new Button(mContext);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onTimeSelected(selected.getTimeInMillis());
                dialog.dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);

        dialog = new Dialog(mContext);
        dialog.setCancelable(cancelable);
        dialog.setContentView(root);
        dialog.show();
    }
}
