// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * The stored event log (JSON text) of this process, until it is sent and cleared.
 */
final class LogStorage {

    private static String logs = "";

    void saveLogs(String json) {
        synchronized (LogStorage.class) {
            logs = json == null ? "" : json;
        }
    }

    String getLogs() {
        synchronized (LogStorage.class) {
            return logs;
        }
    }
}
