/*
 * Stand-in for DateFormatUtils of the datetimepicker module (com.liuwan.datetimepicker), a copied-in
 * module no registry serves: date text <-> milliseconds with SimpleDateFormat.
 */
package com.liuwan.datetimepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /** 解析失败（含 null）时返回 0。 */
    public static long str2Long(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
