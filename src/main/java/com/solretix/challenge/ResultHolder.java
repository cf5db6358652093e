/*
 * Plain mutable holder for an int code, a LogEntry and a text string, with no behavior.
 */
package com.solretix.challenge;

public final class ResultHolder {
    public int code;
    public LogEntry callback;
    public String text;
}
