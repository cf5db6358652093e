/*
 * Kotlin-style string helpers exposed as static Java methods that take the receiver string as
 * their first argument. Each `$default` variant reads a bit mask of omitted arguments, sets
 * ignoreCase to false when its bit is set, and then delegates. Case-sensitive paths go straight to
 * java.lang.String. Case-insensitive paths go through regionMatches or a per-character loop. No
 * method keeps or shares any state, so calls can come in any order.
 */
package com.dalnovel.point;

import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;

import kotlin.text.CharsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

class StringFunctionsKt {
    /**
     * Bit value 2 in i marks the second optional position, ignoreCase, as omitted, so z falls back
     * to false before the Kotlin library startsWith is called.
     */
    public static boolean startsWith$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return StringsKt.startsWith(str, str2, z);
    }

    /**
     * Here the flag bit is 4 because ignoreCase is the fourth parameter, after the start index.
     */
    public static boolean startsWithAt$default(String str, String str2, int i, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        return StringsKt.startsWith(str, str2, i, z);
    }

    /**
     * With ignoreCase, compares the first prefix.length() characters of str against prefix; if
     * prefix is longer than str, regionMatches returns false instead of throwing.
     */
    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if (!ignoreCase) {
            return str.startsWith(prefix);
        }
        return regionMatches(str, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    /**
     * periodIndex is the offset in str where prefix must begin; for example, str "a.Bc", prefix
     * "bc", periodIndex 2 and ignoreCase true compare "Bc" with "bc" and return true.
     */
    public static boolean startsWithAt(String str, String prefix, int periodIndex, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if (!ignoreCase) {
            return str.startsWith(prefix, periodIndex);
        }
        return regionMatches(str, periodIndex, prefix, 0, prefix.length(), ignoreCase);
    }

    public static String replace$default(String str, String str2, String str3, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replace(str, str2, str3, z);
    }

    /**
     * Scans left to right for oldValue, copying the text between matches and then newValue each
     * time; for example, "aXbXc" with "x" to "--" and ignoreCase true finds indices 1 and 3 and
     * builds "a--b--c".
     */
    public static final String replace(String str, String oldValue, String newValue, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int i = 0;
        int firstIndex = StringsKt.indexOf(str, oldValue, 0, ignoreCase);
        // With no match, the original instance is returned and no builder is allocated.
        if (firstIndex < 0) {
            return str;
        }
        int deltaIndex = oldValue.length();
        // step is at least 1 so that an empty oldValue still advances; "ab" with "" to "-" matches
        // at 0, 1 and 2 and yields "-a-b-".
        int step = RangesKt.coerceAtLeast(deltaIndex, 1);
        // The capacity estimate covers one replacement; since a match was found, deltaIndex is at
        // most str.length(), so the sum goes negative only on int overflow, which is reported as
        // OutOfMemoryError.
        int length = str.length() + (newValue.length() - deltaIndex);
        if (length < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder builder = new StringBuilder(length);
        do {
            builder = builder.append(str, i, firstIndex).append(newValue);
            // i moves past the matched text so that the next append resumes after it.
            i = firstIndex + deltaIndex;
            // A match can sit at str.length() only when oldValue is empty; breaking here keeps the
            // search from running past the end.
            if (firstIndex >= str.length()) {
                break;
            }
            firstIndex = StringsKt.indexOf(str, oldValue, step + firstIndex, ignoreCase);
        } while (firstIndex > 0);
        // Appends the tail that follows the last match, which is the whole rest of the string
        // after index i.
        String stringBuilder = builder.append(str, i, str.length()).toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder, "stringBuilder.append(this, i, length).toString()");
        return stringBuilder;
    }

    public static String replaceChar$default(String str, char c, char c2, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceChar(str, c, c2, z);
    }

    /**
     * Without ignoreCase, uses String.replace; otherwise compares every character with
     * CharsKt.equals, so "aAb" with 'a' to 'x' gives "xxb".
     */
    public static final String replaceChar(String str, char oldChar, char newChar, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!ignoreCase) {
            String replace = str.replace(oldChar, newChar);
            Intrinsics.checkNotNullExpressionValue(replace, "this as java.lang.String…replace(oldChar, newChar)");
            return replace;
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (int index = 0; index < str.length(); index++) {
            char it = str.charAt(index);
            if (CharsKt.equals(it, oldChar, ignoreCase)) {
                it = newChar;
            }
            stringBuilder.append(it);
        }
        String stringBuilder3 = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder3, "StringBuilder(capacity).\u2026builderAction).toString()");
        return stringBuilder3;
    }

    /**
     * A negative n throws IllegalArgumentException. An n of 0 or an empty sequence gives "", and
     * an n of 1 returns toString(). A single character fills a char array, and anything else is
     * appended n times, so "ab" repeated 3 times gives "ababab".
     */
    public static String repeat(CharSequence charSequence, int n) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        boolean z = false;
        int i = 1;
        if (n >= 0) {
            z = true;
        }
        if (!z) {
            String stringBuilder = "Count 'n' must be non-negative, but was " + n + '.';
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (n == 0) {
            return "";
        } else {
            if (n == 1) {
                return charSequence.toString();
            }
            switch (charSequence.length()) {
                case 0:
                    return "";
                case 1:
                    char single = charSequence.charAt(0);
                    char[] temp = new char[n];
                    int length = temp.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        temp[i2] = single;
                    }
                    return new String(temp);
                default:
                    // Capacity is the exact result length, so the builder does not need to grow
                    // while appending.
                    StringBuilder sb = new StringBuilder(charSequence.length() * n);
                    if (1 <= n) {
                        while (true) {
                            sb.append(charSequence);
                            if (i == n) {
                                break;
                            }
                            i++;
                        }
                    }
                    String stringBuilder2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(stringBuilder2, "{\n                    va…tring()\n                }");
                    return stringBuilder2;
            }
        }
    }

    public static boolean regionMatches$default(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        if ((i4 & 16) != 0) {
            z = false;
        }
        return regionMatches(str, i, str2, i2, i3, z);
    }

    /**
     * Chooses the case-sensitive or the case-insensitive String.regionMatches overload; both
     * return false for negative offsets or for ranges that run past either string.
     */
    public static final boolean regionMatches(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (!ignoreCase) {
            return str.regionMatches(thisOffset, other, otherOffset, length);
        }
        return str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * An empty sequence is blank. Otherwise the result is true only if every character is
     * whitespace per CharsKt.isWhitespace, and the scan stops at the first non-whitespace one. For
     * example, "  \t" gives true and " a " gives false.
     */
    public static boolean isBlank(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence.length() != 0) {
            Iterable indices = StringsKt.getIndices(charSequence);
            boolean result = true;
            if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
                result = true;
            } else {
                Iterator it = indices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!CharsKt.isWhitespace(charSequence.charAt(((IntIterator) it).nextInt()))) {
                        result = false;
                        break;
                    }
                }
            }
            if (!result) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the JDK String.CASE_INSENSITIVE_ORDER comparator; the companion argument is only
     * checked for null.
     */
    public static Comparator<String> caseInsensitiveOrder(StringCompanionObject stringCompanion) {
        Intrinsics.checkNotNullParameter(stringCompanion, "<this>");
        Comparator<String> CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");
        return CASE_INSENSITIVE_ORDER;
    }

    public static boolean nullSafeEquals$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return StringsKt.equals(str, str2, z);
    }

    /**
     * Two nulls are equal, and a null str against a non-null str2 is not; otherwise equals or
     * equalsIgnoreCase decides, and both return false when str2 is null.
     */
    public static boolean nullSafeEquals(String str, String str2, boolean z) {
        if (str == null) {
            return str2 == null;
        }
        if (!z) {
            return str.equals(str2);
        }
        return str.equalsIgnoreCase(str2);
    }

    public static boolean endsWith$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return endsWith(str, str2, z);
    }

    /**
     * With ignoreCase, compares the last suffix.length() characters, so "File.TXT" with ".txt"
     * starts at offset 4; a suffix longer than str gives a negative offset and therefore false.
     */
    public static final boolean endsWith(String str, String suffix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        if (!ignoreCase) {
            return str.endsWith(suffix);
        }
        return regionMatches(str, str.length() - suffix.length(), suffix, 0, suffix.length(), true);
    }
}
