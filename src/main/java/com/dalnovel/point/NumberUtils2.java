package com.dalnovel.point;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe unboxing, lenient parsing of server strings and short decimal formatting.
 */
public final class NumberUtils2 {
    private NumberUtils2() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static double toDouble(Double value) {
        return value == null ? 0D : value;
    }

    /** Parses an int, 0 when the text is empty or not a number. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Parses a long, 0 when the text is empty or not a number. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static float toFloat(int value) {
        return value;
    }

    /** The value as a divisor: 1 in place of 0. */
    public static float nonZero(int value) {
        return value == 0 ? 1F : value;
    }

    public static float toStarRating(double value) {
        return (float) value;
    }

    public static String toStr(int value) {
        return String.valueOf(value);
    }

    /** Rounds half up to at most {@code scale} decimals, without trailing zeros ("12.5", "3"). */
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
