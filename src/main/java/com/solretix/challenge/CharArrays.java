/*
 * Static helpers for secrets held as char arrays: converting to and from String, joining them, and
 * overwriting contents in place with the '0' character.
 */
package com.solretix.challenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class CharArrays {

    private static char zeroChar = '0';

    public static boolean isNullOrEmpty(final char[] chars) {
        if (chars != null) {
            if (chars.length != 0) {
                return false;

            }


        }

        return true;

    }

    /**
     * Wipes each array in place and returns the same list; a null list returns a new empty list
     * instead. Null elements go to wipe, which leaves them untouched.
     */
    public static List<char[]> wipeAll(List<char[]> list) {
        if (list == null) {
            return new ArrayList<char[]>();

        }
        Iterator<char[]> iterator = list.iterator();
        while (iterator.hasNext()) {
            wipe(iterator.next());
        }
        return list;

    }

    /**
     * Overwrites every char with zeroChar; null or empty input yields a new empty array.
     */
    public static char[] wipe(char[] cArr) {
        if (isNullOrEmpty(cArr)) {
            return new char[0];
        }
        Arrays.fill(cArr, zeroChar);
        return cArr;
    }

    public static char[] toCharArray(String str) {
        if (str != null) {
            if (!str.isEmpty()) {
                return str.toCharArray();


            }

        }

        return new char[0];


    }

    /**
     * Returns null, not an empty string, for null or zero-length input, unlike toCharArray, which
     * returns an empty array.
     */
    public static String charsToString(char[] cArr) {
        if (cArr != null) {
            if (cArr.length != 0) {
                return new String(cArr);

            }

        }
        return null;

    }

    /**
     * Concatenates the arrays in list order; the result is a String, which wipe cannot overwrite.
     */
    public static String joinChars(List<char[]> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = list.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        String sb2 = sb.toString();
        return sb2;

    }
}
