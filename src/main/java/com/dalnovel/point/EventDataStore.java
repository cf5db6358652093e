/*
 * Base class for storing analytics events through a ContentResolver, with a size cap on the
 * backing database file. Subclasses supply the insert and the selection of the oldest events. This
 * class supplies counting, checksum stripping and deletion, and makeRoomForEvents uses the
 * file-size check to trim old events once the file reaches its limit.
 */
package com.dalnovel.point;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;

import org.json.JSONObject;

abstract class EventDataStore {
    String tag = "EventDataOperation";
    private Context context;
    ContentResolver contentResolver;
    private final File databaseFile;

    EventDataStore(Context context) {
        this.context = context;
        contentResolver = context.getContentResolver();
        databaseFile = context.getDatabasePath("chicpointtracker");
    }

    /**
     * Asks the analytics SDK for its configured cache size and falls back to 32 MiB (33,554,432
     * bytes) if that lookup throws.
     */
    private long getMaxDatabaseSize(Context context) {

        try {
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            return sensorsDataAPI.getMaxCacheSize();
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }

        return 32 * 1024 * 1024;
    }

    private boolean isDatabaseFull() {
        // A missing database file counts as not full.
        return databaseFile.exists() && databaseFile.length() >= getMaxDatabaseSize(context);
    }

    /**
     * Returns the row count, or 0 when the provider returns no cursor or the query throws; the
     * finally block closes the cursor in every case.
     */
    int queryCount(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
            return cursor == null ? 0 : cursor.getCount();
        } catch (Exception e) {
            SALog.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }
    int countEvents(Uri uri) {
        return queryCount(uri, null, null, null, null);
    }

    /**
     * Expects the text, then a tab, then a hash, and returns the text only if the part after the
     * last tab equals the text's String.hashCode. For example, abc followed by a tab and 96354
     * gives abc, while abc followed by a tab and 1 gives an empty string. A value with no tab
     * comes back unchanged, and null or empty input gives an empty string.
     */
    String stripChecksum(String urlWithChecksum) {
        try {
            if (TextUtils.isEmpty(urlWithChecksum)) {
                return "";
            }

            int tabIndex = urlWithChecksum.lastIndexOf("\t");
            if (tabIndex > -1) {
                String checksum = urlWithChecksum
                        .substring(tabIndex)
                        .replaceFirst("\t", "");

                String urlWithoutChecksum = urlWithChecksum.substring(0, tabIndex);

                if (!TextUtils.isEmpty(urlWithoutChecksum) && !TextUtils.isEmpty(checksum) && checksum.equals(String.valueOf(urlWithoutChecksum.hashCode()))) {
                    return urlWithoutChecksum;
                } else {
                    return "";
                }
            } else {
                return urlWithChecksum;
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }

        return urlWithChecksum;
    }

    abstract String[] selectOldestEvents(Uri uri, int limit);

    abstract int insertEvent(Uri uri, JSONObject eventJson);

    /**
     * When the file has reached its limit, deletes every row whose _id is at most the first id
     * from selectOldestEvents(uri, 100). It returns -2 if nothing could be selected or if the
     * table is empty afterwards, and 0 otherwise.
     */
    int makeRoomForEvents(Uri uri) {

        if (isDatabaseFull()) {
            Logger.w("There is not enough space left on the device to store events, so will delete 100 oldest events");

            String[] oldestEvents = selectOldestEvents(uri, 100);

            if (oldestEvents != null) {
                deleteEvents(uri, oldestEvents[0]);
            } else {
                return -2;
            }

            int count = countEvents(uri);
            if (count <= 0) {
                return -2;
            }
        }
        return 0;
    }

    void deleteEvents(Uri uri, String ids) {

        try {
            // The DB_DELETE_ALL marker removes every row; any other value is used as an upper
            // bound on _id.
            if ("DB_DELETE_ALL".equals(ids)) {
                contentResolver.delete(uri, null, null);
            } else {

                contentResolver.delete(uri, "_id <= ?", new String[]{ids});
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
