/*
 * Static argument checks and null-aware comparison helpers. The check methods return their
 * argument when it passes and throw otherwise, so they can wrap an expression inline. EQUALS,
 * exposed through identity(), routes BiPredicate checks to equal.
 */
package com.dalnovel.point;

import java.util.Objects;

public final class Preconditions2 {

    /**
     * Zero fails as well as negatives, for example "count > 0 required but it was 0".
     */
    public static long checkPositive(long value, String message) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(message + " > 0 required but it was " + value);
    }

    public static int checkPositive(int value, String message) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(message + " > 0 required but it was " + value);
    }

    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }

    /**
     * The cast changes only the static type; one shared EqualsPredicate serves every T.
     */
    public static <T> BiPredicate<T, T> identity() {
        @SuppressWarnings("unchecked")
        BiPredicate<T, T> identity = (BiPredicate<T, T>) EQUALS;
        return identity;
    }

    /**
     * The same reference, including two nulls, counts as equal; a null a with a non-null b is
     * false.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns -1, 0 or +1 from direct comparison, avoiding the overflow that a - b could hit.
     */
    public static int compare(long a, long b) {
        if (a < b) {
            return -1;
        } else if (a > b) {
            return +1;
        }
        return 0;
    }

    public static int compare(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a > b) {
            return +1;
        }
        return 0;
    }

    static final BiPredicate<Object, Object> EQUALS = new EqualsPredicate();

    static final class EqualsPredicate implements BiPredicate<Object, Object> {

        @Override
        public boolean check(Object t, Object u) {
            return equal(t, u);
        }
    }
}
