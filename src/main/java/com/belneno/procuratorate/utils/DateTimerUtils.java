package com.belneno.procuratorate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting.
 */
public class DateTimerUtils {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g.
     * long2Str(0L, "yyyy-MM-dd") is "1970-01-01" in UTC+0.
     */
    public static String long2Str(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
