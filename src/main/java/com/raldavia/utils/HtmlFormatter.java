package com.raldavia.utils;

import android.content.res.Resources;
import android.text.Html;

/**
 * Turns the server's HTML texts into styled text for a TextView.
 */
public class HtmlFormatter {

    /**
     * Null gives an empty text. The blank lines that closing paragraphs leave at the end are
     * dropped.
     */
    public static CharSequence format(Resources res, String html) {
        if (html == null)
            return "";
        CharSequence text = Html.fromHtml(html);
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1)))
            end--;
        return text.subSequence(0, end);
    }
}
