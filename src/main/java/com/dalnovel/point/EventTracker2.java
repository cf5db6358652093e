/*
 * Forwards analytics event JSON to registered SAFunctionListener objects through a "trackEvent"
 * call, wrapping each event under the key "eventJSON". One shared instance holds the listener
 * list. An "$AppStart" event tracked before any listener exists is held for 2000 ms; if
 * addListener runs within that window, the held event is sent then and cleared.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.listener.SAFunctionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

	/** Holds the app start event for a short time while no listener is registered. */
	private JSONObject pendingAppStartEvent;

	/**
	 * Null until the first addListener call, which is how track() tells that no listener exists
	 * yet.
	 */
	private List<SAFunctionListener> listeners;

	private EventTracker2() {
	}

	private static class SingletonHolder {
		private static final EventTracker2 INSTANCE = new EventTracker2();
	}

	public static EventTracker2 getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Adds a listener to the ones events are forwarded to; an app start event still held goes to
	 * them now.
	 */
	public void addListener(SAFunctionListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		listeners.add(listener);
		if (pendingAppStartEvent != null) {
			notifyListeners("trackEvent", pendingAppStartEvent);
			pendingAppStartEvent = null;
		}
	}

	public void track(JSONObject eventJSON) {
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("eventJSON", eventJSON);

			// Example: $AppStart tracked at 0 ms and addListener at 1500 ms delivers it;
			// addListener at 2500 ms finds it already cleared by the delayed task.
			if ("$AppStart".equals(eventJSON.optString("event")) && listeners == null) {
				pendingAppStartEvent = jsonObject;

				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						pendingAppStartEvent = null;
					}
				}, 2000);
				return;
			}

			notifyListeners("trackEvent", jsonObject);
		} catch (JSONException e) {
			SALog.printStackTrace(e);
		}
	}

	private void notifyListeners(String method, JSONObject jsonObject) {
		if (!TextUtils.isEmpty(method)) {
			if (listeners != null) {
				for (SAFunctionListener listener : listeners) {
					listener.call(method, jsonObject);
				}
			}
		}
	}

}
