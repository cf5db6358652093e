/*
 * Sends messages to java.util.logging rather than Logcat, and can prefix the tag with an
 * alternating marker.
 */
package com.dalnovel.point;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

class LogHelper {
    private static String[] tagSuffixes = {". ", " ."};
    private static int suffixIndex = 0;

    static void log(int priority, String tag, String msg, boolean isLogcatTagNeeded) {
        String finalTag = decorateTag(tag, isLogcatTagNeeded);
        Logger logger = Logger.getLogger(isLogcatTagNeeded ? finalTag : tag);

        // Only Log.INFO maps to Level.INFO; every other priority, including Log.ERROR and
        // Log.DEBUG, is logged as WARNING.
        if (priority != Log.INFO) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }

    private static String decorateTag(String tag, boolean isLogcatTagNeeded) {
        if (isLogcatTagNeeded) {
            // 交替使用两个前缀，使相邻两次的tag不同
            suffixIndex = suffixIndex ^ 1;
            tag = tagSuffixes[suffixIndex] + tag;
        }
        return tag;
    }
}
