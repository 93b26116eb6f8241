/*
 * Strips markup in three regex passes. Script and style blocks go first, together with their
 * contents, so their code does not end up in the text; the last pass removes any remaining tag.
 */
package com.tencent.common.utils;

import java.util.regex.Pattern;

/**
 * HTML文本处理。
 */
public class HtmlUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * 去掉脚本、样式和全部HTML标签，把&amp;nbsp;换成空格，并去掉首尾空白；null返回 ""。
     * 例如 "&lt;p&gt;检察&lt;b&gt;新闻&lt;/b&gt;&lt;/p&gt;" → "检察新闻"。
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // The lazy [\s\S]*? stops at the first closing tag, so text between two script blocks is
        // kept.
        String text = SCRIPT.matcher(htmlStr).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        // Only &nbsp; is decoded; other entities such as &amp; stay as written.
        text = text.replace("&nbsp;", " ");
        return text.trim();
    }
}
