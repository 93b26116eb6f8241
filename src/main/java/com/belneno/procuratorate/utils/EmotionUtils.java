package com.belneno.procuratorate.utils;

import com.belneno.procuratorate.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The emoji of the live comments. A comment carries an emoji as its key text, e.g. "[微笑]";
 * SpanStringUtils draws the key as the image mapped here, and the emoji panel offers the keys.
 */
public class EmotionUtils {

    /**
     * Emoji key → drawable id. A LinkedHashMap, so the panel lists the emoji in this order.
     */
    public static HashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    static {
        EMOTION_CLASSIC_MAP.put("[微笑]", R.drawable.emoji_smile);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.drawable.emoji_laugh);
        EMOTION_CLASSIC_MAP.put("[害羞]", R.drawable.emoji_shy);
        EMOTION_CLASSIC_MAP.put("[流泪]", R.drawable.emoji_cry);
        EMOTION_CLASSIC_MAP.put("[生气]", R.drawable.emoji_angry);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.drawable.emoji_surprise);
        EMOTION_CLASSIC_MAP.put("[点赞]", R.drawable.emoji_thumb_up);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.drawable.emoji_clap);
        EMOTION_CLASSIC_MAP.put("[爱心]", R.drawable.emoji_heart);
        EMOTION_CLASSIC_MAP.put("[握手]", R.drawable.emoji_handshake);
        EMOTION_CLASSIC_MAP.put("[再见]", R.drawable.emoji_bye);
        EMOTION_CLASSIC_MAP.put("[加油]", R.drawable.emoji_fighting);
    }
}
