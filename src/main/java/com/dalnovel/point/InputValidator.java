/*
 * Static helpers and shared InputFilter constants for text input. It offers an email check, a
 * regex match that first rejects empty input, and filters that reject an insertion containing
 * listed symbols or surrogate characters. It can also mask the middle of a string.
 */
package com.dalnovel.point;

import android.text.InputFilter;

import java.util.regex.Pattern;

public interface InputValidator {

    /**
     * 是否是邮箱
     */
    static boolean isEmail(String addr) {
        return StringUtils.isNotEmpty(addr)
                && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", addr);
    }

    /**
     * 匹配正则表达式
     *
     * @param src   目标内容
     * @param regex 正则表达式
     * @return 正则匹配结果
     */
    static boolean matchesRegex(String src, String regex) {
        // The regex is compiled again on every call.
        return StringUtils.isNotEmpty(src) && Pattern.matches(regex, src);
    }

    /**
     * 过滤特殊符号
     */
    InputFilter symbolFilter = (source, start, end, dest, dstart, dend) -> {
        // The check covers the whole source, not just start to end. Any listed symbol replaces the
        // entire insertion with an empty string, and null keeps the input as typed.
        Pattern pattern = Pattern.compile("[)(\u061f!$&@\"\\|'*<>~`#^\\-;:、\\]\\[{}【】/。?%]");
        return pattern.matcher(source.toString()).find() ? "" : null;
    };

    // 过滤代理字符（如表情符号）的 InputFilter
    InputFilter controlCharFilter = (source, start, end, dest, dstart, dend) -> {
        // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so one
        // surrogate unit rejects the whole insertion.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.getType(c) == Character.SURROGATE) {
                return ""; // 过滤掉代理字符
            }
        }
        return null; // 允许输入其他字符
    };

    /**
     * 使用*号遮盖中间字符，保留前2位和后3位
     */
    static String maskMiddle(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        // Five or fewer characters come back unmasked. Longer input keeps the first 2 and last 3,
        // so 12345678901 becomes 12******901.
        if (phoneNumber.length() > 5) {
            StringBuilder maskedNumber = new StringBuilder();
            maskedNumber.append(phoneNumber.substring(0, 2));
            for (int i = 0; i < phoneNumber.length() - 5; i++) {
                maskedNumber.append("*");
            }
            maskedNumber.append(phoneNumber.substring(phoneNumber.length() - 3));
            return maskedNumber.toString();
        }
        return phoneNumber;
    }
}
