/*
 * Wraps a CustomDatePicker dialog whose chosen time, formatted with pattern, goes to a listener or
 * else into a text view. The constructors cascade into the five-argument one, which sets the range
 * start and an end one year after today and then builds the picker once. The three-argument
 * showDateTimeDialog also stores a lower bound, and any scroll to a time before that bound snaps
 * back to it.
 */
package com.belneno.procuratorate.module;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.liuwan.datetimepicker.CustomDatePicker;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.belneno.procuratorate.utils.DateTimerUtils;

import java.util.Calendar;

public class DateTimePickerModule {
    private Context context;
    private AppCompatTextView dateTextView;
    private CustomDatePicker mTimerPicker;
    /**
     * This field is static, so each five-argument construction overwrites it for every instance.
     * The shorter constructors pass on the last start given, or "1971-01-01 00:00" if none was
     * given.
     */
    private static String startTime = "1971-01-01 00:00";
    /**
     * The constructor overwrites this before the picker is built, so this literal never reaches
     * the picker.
     */
    private String endTime = "2099-10-18 18:00";
    private  boolean isPreciseTime = true;
    private int layoutType = 1;
    private DateSelectedListener listener;
    private String pattern;
    private String startTransportationTime;


    public DateTimePickerModule(Context context, AppCompatTextView dateTextView) {
        this(context, dateTextView, "yyyy.MM.dd");
    }


    public DateTimePickerModule(Context context, AppCompatTextView dateTextView, String pattern) {
        this(context, dateTextView, 1 , pattern);
    }

    public DateTimePickerModule(Context context, AppCompatTextView dateTextView, int layoutType, String pattern) {
        this(context, dateTextView, startTime , layoutType, pattern);
    }


    public DateTimePickerModule(Context context, AppCompatTextView dateTextView, String startTime, int layoutType, String pattern) {this.context = context;
        this.dateTextView = dateTextView;
        this.layoutType = layoutType;
        DateTimePickerModule.startTime = startTime;
        // Calendar months start at zero, hence the +1. The parts are not zero-padded, so in year
        // Y, month 3, day 5 the result is "(Y+1)-3-5 24:00".
        this.endTime = Calendar.getInstance().get(Calendar.YEAR) + 1 + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " " +"24:00";
        this.pattern = pattern;
        initTimerPicker();
    }

    private void initTimerPicker(){
        String nowTime = DateTimerUtils.long2Str(System.currentTimeMillis(), pattern);

        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String date = DateTimerUtils.long2Str(timestamp, pattern);
                // A listener takes precedence over the text view, which is set only when no
                // listener is registered.
                if (listener != null){
                    listener.onSelectedDate(date);
                }else if (dateTextView != null){
                    dateTextView.setText(date);
                }
            }

            @Override
            public void onTimeScrolled(long timestamp) {
                // The bound is set only by the three-argument showDateTimeDialog and must be in
                // "yyyy-MM-dd HH:mm:ss" form.
                long miliseconds = DateFormatUtils.str2Long(startTransportationTime, "yyyy-MM-dd HH:mm:ss");
                if (timestamp < miliseconds){
                    mTimerPicker.setSelectedTime(miliseconds, true);
                }
            }
        }, startTime, endTime, layoutType, true);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(true);
    }

    public void showDateTimeDialog(String startTime, String endTime){
        mTimerPicker.show(startTime, endTime);
    }
    public void showDateTimeDialog(String selectedTime, String startTime, String endTime){
        // The start argument is kept as the scroll bound rather than handed to the picker, which
        // opens at selectedTime.
        startTransportationTime = startTime;
        mTimerPicker.show(selectedTime, endTime);
    }


    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This takes effect on the next selection, because the callback reads pattern each time it
     * runs.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public interface DateSelectedListener{
        void onSelectedDate(String date);
    }

}
