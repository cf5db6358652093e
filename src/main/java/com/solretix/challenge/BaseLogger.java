/*
 * Records timestamped events into a JSON array persisted through LogStorage, groups them by
 * session, and uploads that array over HTTP. recordEvent and recordEventAlways build a LogData,
 * merge it into the stored array with buildLogArray, and save the whole array back as a string.
 * sendLogs reads the saved string and hands it to a DebugLogSender on its executor; a successful
 * response clears storage through the shared instance. The static enabled flag gates every write,
 * send and clear.
 */
package com.solretix.challenge;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLogger {
    protected static String mutator;
    protected static String identifier;
    protected static boolean enabled;
    private final String logTag;
    private static volatile BaseLogger connectedInstance;

    /**
     * Creating an instance sets the shared enabled flag back to true, overriding any earlier
     * setEnabled(false).
     */
    public BaseLogger() {
        this.logTag = BaseLogger.class.getSimpleName();
        enabled = true;
    }

    /**
     * Lazily creates the single shared instance; the volatile field and the second null check
     * inside the lock stop two threads from each building one.
     */
    public static BaseLogger isExecutorShutdown() {
        if (connectedInstance == null) {
            synchronized (BaseLogger.class) {
                if (connectedInstance == null) {
                    connectedInstance = new BaseLogger();
                }
            }
        }
        return connectedInstance;
    }

    /**
     * Appends logData to the stored entry whose sessionid matches, or adds a new session entry; a
     * JSON error on the matched entry falls through to adding a new one.
     */
    private LogJsonArray buildLogArray(String str, String str2, LogData logData) {
        LogJsonArray logJsonArray = loadStoredLogs();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mutator", str2);
        hashMap.put("identifier", str);
        hashMap.put("sessionid", logData.sessionId);
        JSONObject findMatch = logJsonArray.findMatch(hashMap, "sessionid");
        if (findMatch != null) {
            try {
                SessionPayload sessionPayload = new SessionPayload(findMatch);
                sessionPayload.sessionId = logData.sessionId;
                sessionPayload.data.put(logData.toJson());
                logJsonArray.replaceObject(findMatch, sessionPayload.toJson());
                return logJsonArray;
            } catch (JSONException e) {
                Log.e(this.logTag, "Exception during creating logs JSON. Error: " + e.getLocalizedMessage());
            }
        }
        // Start over once the stored array holds 100 sessions
        if (logJsonArray.length() == 100) {
            // The whole stored history is dropped here, not only the oldest entry.
            logJsonArray = new LogJsonArray();
        }
        SessionPayload sessionPayload2 = new SessionPayload(str, str2, logData.sessionId);
        sessionPayload2.data.put(logData.toJson());
        logJsonArray.put(sessionPayload2.toJson());
        return logJsonArray;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public void recordEvent(String str, String str2, String str3) {
        LogData logData = new LogData();
        logData.identifier = str;
        logData.mutator = str2;
        logData.sessionId = str3;
        // Seconds since the epoch as text, so 5500 ms is stored as "5".
        logData.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        boolean z = enabled;
        if (z) {
            // The session entry is keyed by the static identifier and mutator, while the arguments
            // go only inside the LogData.
            new LogStorage().saveLogs(buildLogArray(identifier, mutator, logData).toString());
        }
    }

    /**
     * Works like recordEvent, except the first argument is kept as forcedIdentifier and the entry
     * is flagged forced; it is still skipped while logging is disabled.
     */
    public void recordEventAlways(String str, String str2, String str3) {
        LogData logData = new LogData();
        logData.forcedIdentifier = str;
        logData.mutator = str2;
        logData.sessionId = str3;
        logData.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        logData.forced = true;
        boolean z = enabled;
        if (z) {
            new LogStorage().saveLogs(buildLogArray(identifier, mutator, logData).toString());
        }
    }

    public void sendLogs(String str) {
        if (enabled) {
            String logs = enabled ? new LogStorage().getLogs() : null;
            // Only the exact string "STAGING" picks the staging endpoint; null or any other value
            // uses production.
            DebugLogSender debugLogSender = new DebugLogSender(logs, (str == null || !str.equals("STAGING")) ? "https://logs.example/prod_logs" : "https://logs.example/stag_logs");
            debugLogSender.reset();
            debugLogSender.executor.execute(new ServiceTaskRunnable(debugLogSender));
        }
    }

    public LogJsonArray loadStoredLogs() {
        String logs = new LogStorage().getLogs();
        // Empty or unparsable storage yields an empty array, so callers never get null.
        if (!logs.isEmpty()) {
            try {
                return new LogJsonArray(logs);
            } catch (JSONException e) {
                Log.e(this.logTag, "Exception during creating logs JSON. Error: " + e.getLocalizedMessage());
            }
        }
        return new LogJsonArray();
    }

    public void clearStoredLogs() {
        if (enabled) {
            new LogStorage().saveLogs("");
        }
    }

    static final class DebugLogSender extends JsonHttpClient {

        @Override
        public final void setRetries(String url, int retries) {
        }

        public DebugLogSender(String str, String str2) {
            Log.d("ACME EVENT LOG \n", str);
            super.configure(str2, str, 10000);
        }

        @Override
        public final void onSuccess(String response) {
            // Storage is cleared only after a successful upload, so after an error the logs stay
            // for the next send.
            BaseLogger.isExecutorShutdown().clearStoredLogs();
        }

        @Override
        public final void handleError(Exception exception, ErrorListener listener) {
        }
    }
}
