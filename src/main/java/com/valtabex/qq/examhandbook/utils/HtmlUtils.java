package com.valtabex.qq.examhandbook.utils;

public class HtmlUtils {

    /**
     * The text of an HTML string, without its tags.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        return htmlStr.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]+>", "").trim();
    }
}
