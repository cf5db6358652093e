/*
 * Declares an accept check on an int and a string, and a report call.
 */
package com.dalnovel.point;

public interface Reporter {

    boolean accept(int i, String str);

    void report(int i, String str, String str2);
}
