/*
 * Static logging helpers that send messages and stack traces to an optional Logger2 sink.
 * throwException escalates only when debugEnabled is set: it throws in a debug config and
 * otherwise runs a TextTask on the UI thread through LogManager. logException prints the trace,
 * sends it to the sink, then calls throwException with a fixed message.
 */
package com.dalnovel.point;

import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class LogUtil {

    /**
     * While this is false, which is its default, throwException returns at once, so messages are
     * still logged but nothing throws.
     */
    private static boolean debugEnabled;

    private static Logger2<String, String> logSink;

    public static void throwException(String msg) {
        if (!debugEnabled) {
            return;
        }
        if (AppInfoHolder.getInstance().getConfig().isDebug()) {
            throw new IllegalStateException(TextUtils.isEmpty(msg) ? "" : msg);
        }
        LogManager.getInstance().runOnUiThread(new TextTask(msg));
    }

    public static void throwException(String logTag, String msg) {
        sendToSink(logTag, "throwException()-> Msg:" + msg);
        throwException(msg);
    }

    public static void logException(String logTag, Throwable throwable) {
        logException(logTag, "", throwable);
    }

    /**
     * Prints the stack trace, forwards it to the sink, then calls throwException, so a logged
     * exception can still stop a debug build.
     */
    public static void logException(String logTag, String msg, Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        sendToSink(logTag, "printStackTrace()-> Msg:" + msg + ", Cause:" + getStackTraceString(throwable));
        throwException("========== 发生异常，终断程序运行! ==========");
    }

    public static void logException(Class<?> clazz, Throwable throwable) {
        if (clazz != null) {
            logException(clazz.getSimpleName(), "", throwable);
        } else {
            logException("", "", throwable);
        }
    }

    /**
     * A blank tag becomes "ToolException" and a null message becomes an empty string. With no sink
     * set, the call does nothing.
     */
    private static void sendToSink(String logTag, String msg) {
        if (logSink != null) {
            logSink.log(TextUtils.isEmpty(logTag) ? "ToolException" : logTag, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }

    /**
     * Unlike throwException, this throws regardless of debugEnabled.
     */
    static void throwAccessError(String msg) {
        throw new IllegalAccessError(TextUtils.isEmpty(msg) ? "" : msg);
    }

    /**
     * Writes the trace, then the trace of each cause in turn, into one string. A null throwable
     * gives an empty string.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        Writer sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);

        Throwable cause = tr.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String str = sw.toString();
        try {
            pw.close();
            sw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}
