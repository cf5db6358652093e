/*
 * Keeps a timeline of start-up network requests. startRequest appends an open entry under a
 * request name, endRequest fills in the most recently started open entry for that name and moves
 * it to the completed map, and flushRequestLogs merges both maps, sends the earliest ten entries
 * to AnalyticsEvents and empties the maps. All state is static and reached through INSTANCE;
 * setStartTime and setUploadEnabled supply values that are read only at flush time.
 */
package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.data.other.entity.LaunchRequestLogBean;
import com.dalnovel.point.AnalyticsEvents;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestLogger {

    public static final RequestLogger INSTANCE;
    /**
     * Passed unchanged to trackLaunchRecord; false until setUploadEnabled is called.
     */
    private static boolean uploadEnabled = false;
    private static long startTime;
    /**
     * Request name to entries that were started but not yet ended; several pile up under one name
     * when a request is resubscribed.
     */
    private final static ConcurrentHashMap<String, ArrayList<LaunchRequestLogBean>> currentRequestMap = new ConcurrentHashMap();
    /**
     * Request name to entries already closed by endRequest.
     */
    private final static ConcurrentHashMap<String, ArrayList<LaunchRequestLogBean>> completedRequestMap = new ConcurrentHashMap();

    private RequestLogger() {
    }

    public final void setUploadEnabled(boolean z) {
        uploadEnabled = z;
    }


    public final void setStartTime(long time) {
        startTime = time;
    }

    public final ConcurrentHashMap<String, ArrayList<LaunchRequestLogBean>> getCurrentRequestMap() {
        return currentRequestMap;
    }

    public final ConcurrentHashMap<String, ArrayList<LaunchRequestLogBean>> getCompletedRequestMap() {
        return completedRequestMap;
    }

    public final void startRequest(String name) {
        LaunchRequestLogBean logBean = new LaunchRequestLogBean(name);
        ConcurrentHashMap map = currentRequestMap;
        Collection requests = (Collection)map.get(name);
        // An absent or empty list is replaced by a fresh list holding only this entry; otherwise
        // the entry is appended, so each list stays in start order.
        if (requests == null || requests.isEmpty()) {
            // does not contain current request
            map.put(name, CollectionsKt.arrayListOf(logBean));
        } else {
            // contain current request
            ArrayList list = (ArrayList)map.get(name);
            if (list != null) {
                list.add(logBean);
            }
        }
    }

    public final void endRequest(String name, int requestCode, String requestMsg) {
        // Without a request id the entry is recorded with the id "null".
        endRequest(name, requestCode, requestMsg, null);
    }

    public final void flushRequestLogs(String status) {
        Collection<ArrayList<LaunchRequestLogBean>> currentRequestList = INSTANCE.getCurrentRequestMap().values();
        Collection<ArrayList<LaunchRequestLogBean>> completedRequestList = INSTANCE.getCompletedRequestMap().values();
        // Open and completed entries are flattened into one list and sorted by start time, so
        // unfinished requests are reported too.
        List<LaunchRequestLogBean> finalRequestList = CollectionsKt.sortedWith(CollectionsKt.toList(CollectionsKt.flatten(CollectionsKt.plus(currentRequestList, completedRequestList))), new LogStartTimeComparator());
        if (!finalRequestList.isEmpty()) {
            // The first ten entries are appended in their "$$"-joined form.
            ArrayList<String> finalRequestArrayList = new ArrayList<>();
            for (LaunchRequestLogBean item : CollectionsKt.take(finalRequestList, 10)) {
                finalRequestArrayList.add(item.getRequest_name() +
                        "$$" +
                        item.getRequest_start_time() +
                        "$$" +
                        item.getRequest_code() +
                        "$$" +
                        item.getRequest_message() +
                        "$$" +
                        item.getRequest_time_consume() +
                        "$$" +
                        item.getRequest_id());
            }
            // The duration argument is startTime minus the earliest request's start; with
            // startTime 5000 and earliest start 4200 it is 800.
            AnalyticsEvents.trackLaunchRecord(finalRequestArrayList, startTime - CollectionsKt.first(finalRequestList).getRequest_start_time(), status, uploadEnabled);
            // Both maps are emptied after sending so the next flush starts from new entries; when
            // nothing was logged, nothing is sent.
            currentRequestMap.clear();
            completedRequestMap.clear();
        }
    }


    public final void endRequest(String name, int requestCode, String requestMsg, String requestId) {
        ConcurrentHashMap map = currentRequestMap;
        Collection requests = (Collection)map.get(name);
        // An end with no open entry under this name is ignored.
        if (!(requests == null || requests.isEmpty())) {
            // found current request
            ArrayList list = (ArrayList)map.get(name);

            if (list != null) {
                // Iterating from the end picks the last-started entry; e.g. with open entries [a,
                // b] for one name, b is closed and a stays open.
                ListIterator iterator = list.listIterator(list.size());

                if ((iterator.hasPrevious())) {
                    // set bean with result value
                    LaunchRequestLogBean item = (LaunchRequestLogBean)iterator.previous();
                    item.setRequest_code(requestCode);
                    item.setRequest_message(requestMsg);
                    if (requestId == null) {
                        requestId = "null";
                    }
                    item.setRequest_id(requestId);

                    // end() is called after code, message and id are set, once per closed entry.
                    item.end();

                    RequestLogger logger = INSTANCE;
                    Collection completedRequests = (Collection)logger.getCompletedRequestMap().get(name);
                    if (completedRequests == null || completedRequests.isEmpty()) {
                        // does not contain completed request
                        logger.getCompletedRequestMap().put(name, CollectionsKt.arrayListOf(item));
                    } else {
                        // contain completed request
                        ArrayList completedList = (ArrayList)logger.getCompletedRequestMap().get(name);
                        if (completedList != null) {
                            completedList.add(item);
                        }
                    }

                    // The closed entry then leaves the open list, while earlier unclosed attempts
                    // stay there for flushRequestLogs to report.
                    ArrayList currentList = (ArrayList)logger.getCurrentRequestMap().get(name);
                    if (currentList != null) {
                        currentList.remove(item);
                    }

                } else {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
            }
        }
    }

    static {
        // The single instance is created when the class is loaded.
        INSTANCE = new RequestLogger();
    }
}
