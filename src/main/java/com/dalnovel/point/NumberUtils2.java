package com.dalnovel.point;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number reading (boxed values and server texts, 0 when absent or not numeric) and
 * short decimal formatting.
 */
public final class NumberUtils2 {
    private NumberUtils2() {
    }

    /** The value as an int: a number's int value, a numeric text parsed, 0 for null or other text. */
    public static int toInt(Object value) {
        return (int) toDouble(value);
    }

    /** The value as a long: a number's long value, a numeric text parsed, 0 for null or other text. */
    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return (long) toDouble(value);
        }
    }

    /** The value as a double: a number's value, a numeric text parsed, 0 for null or other text. */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0D : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0D;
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

    /** Rounds half up to exactly {@code scale} decimals ("15.00" for 15 at scale 2). */
    public static String formatDecimal(double value, int scale) {
        // BigDecimal.valueOf starts from the double's shortest text, so 2.345 at scale 2 gives
        // "2.35" instead of rounding the binary value down.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
