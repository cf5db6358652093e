/*
 * Static string helpers that treat null and empty alike through isEmpty, plus a keyword span
 * highlighter.
 */
package com.dalnovel.point;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ColorUtils;

public interface StringUtils {
    /**
     * Null or empty input returns null, not an empty array; a null pattern returns the whole
     * string alone; otherwise regular is a regex, so splitting "a.b" on "." yields an empty array.
     */
    static String[] split(String s, String regular) {
        if (isEmpty(s)) {
            return null;
        }
        if (regular == null) {
            return new String[]{s};
        }
        return s.split(regular);
    }

    static SpannableString highlightKeyword(String source, String keyword, int colorId) {
        if (isEmpty(source) || isEmpty(keyword)) {
            return new SpannableString(source);
        } else {
            // Matching is case-insensitive and marks only the first hit, e.g. keyword "world" in
            // "Hello World" colours indices 6 to 11; no match or an empty argument returns the
            // text unstyled.
            int index = source.toLowerCase().indexOf(keyword.toLowerCase());
            if (index == -1) {
                return new SpannableString(source);
            }
            SpannableString spannableString = new SpannableString(source);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(colorId)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    static int length(String s) {
        return isEmpty(s) ? 0 : s.length();
    }

    /**
     * Null elements are appended as the text "null", so concat("a", null) gives "anull".
     */
    static String concat(String... ss) {
        StringBuilder sb = new StringBuilder();
        for (String s : ss) {
            sb.append(s);
        }
        return sb.toString();
    }

    static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    static boolean equalsIgnoreCase(String text1, String text2) {
        if (text1 == null) {
            return text2 == null;
        }
        return text1.equalsIgnoreCase(text2);
    }

    static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    static boolean isNullOrNullString(String text) {
        // Also true for the literal word null in any case, such as "NULL".
        return text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
    }

    static String trim(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.trim();
    }

    /** Null-safe comparison: two nulls are equal. */
    static boolean equals(String text1, String text2) {
        return text1 == null ? text2 == null : text1.equals(text2);
    }

    /** Null, empty or only whitespace. */
    static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** One or more digits and nothing else. */
    static boolean isNumeric(String text) {
        // Signs and decimal points fail, so "-1" and "1.5" are false.
        return text != null && text.matches("\\d+");
    }
}
