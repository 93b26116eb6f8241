/*
 * Converts Chinese text to unaccented lowercase pinyin through one lazily created ICU
 * transliterator, shared by every call.
 */
package com.tencent.common.utils.pinyin;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（系统ICU的 Han-Latin 转写，去掉声调），用于按首字母排序。
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator;

    private CharacterParser() {
        // Han-Latin yields pinyin with tone marks and spaces between syllables; Latin-ASCII then
        // strips the marks.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把词语转为连在一起的小写拼音，例如 "张三" → "zhangsan"；非汉字原样保留（字母转小写），
     * null返回 ""。
     */
    public synchronized String getSelling(String chinese) {
        if (chinese == null) {
            return "";
        }
        String latin = transliterator.transliterate(chinese);
        // Removing whitespace joins the syllables together. Locale.ROOT keeps the lowercasing
        // independent of the device language.
        return latin.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }
}
