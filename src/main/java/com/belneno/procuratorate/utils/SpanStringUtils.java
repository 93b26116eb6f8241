package com.belneno.procuratorate.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoji keys of a text into images.
 */
public class SpanStringUtils {

    /**
     * A key is a bracketed word without nested brackets, e.g. "[微笑]".
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Returns the text with every known emoji key replaced by its image, sized to the text size
     * of the view that will show it (a little larger, so it lines up with the glyphs). Unknown
     * bracketed words stay as text.
     */
    public static SpannableString getEmotionContent(Context context, TextView textView, String source) {
        if (source == null) {
            source = "";
        }
        SpannableString spannableString = new SpannableString(source);
        int size = (int) (textView.getTextSize() * 13 / 10);
        Matcher matcher = EMOTION_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            Integer imgRes = EmotionUtils.EMOTION_CLASSIC_MAP.get(key);
            if (imgRes == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, imgRes);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
