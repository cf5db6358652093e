package com.dalnovel.point;

import com.blankj.utilcode.util.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import android.annotation.SuppressLint;

/**
 * A value persisted in the preference store under a key. While the behavior reporter is
 * disabled, new values are ignored and nothing is written.
 */
@SuppressLint("CommitPrefEdits")
public abstract class PersistedValue<T> {
	interface Serializer<T> {
		T create();
		T load(String data);
		String save(T value);
	}

	private final String key;
	private final Serializer<T> serializer;
	private final SPUtils prefs;

	private T value;


	PersistedValue(String key, Serializer<T> serializer) {
		this.serializer = serializer;
		this.key = key;
		prefs = SPUtils.getInstance();
	}
	
	/**
	 * Removes the persisted value from the store.
	 */
	public void clear() {
		synchronized (prefs) {
			prefs.remove(key);
		}
	}

	/**
	 * Returns the cached value after the first load; later store changes are not reread.
	 */
	public T get() {
		// only load from the store when no value is cached in memory.
		if (value == null) {
			synchronized (prefs) {
				final String json = prefs.getString(key, null);
				// When nothing is stored, a fresh default is cached and persisted through set; if
				// the reporter is disabled the default stays cached but unwritten.
				if (json == null)
					set(value = serializer.create());
				else
					value = serializer.load(json);
			}
		}
		
		return value;
	}

	public void set(T newValue) {
		// Disabled means nothing changes: the cached value and the store both stay as they were.
		if (SensorsDataAPI.isSDKDisabled())
			return;
		
		value = newValue;
		synchronized (prefs) {
			// A null argument is replaced by a fresh default, so get never returns null
			// afterwards.
			if (value == null)
				value = serializer.create();
			prefs.put(key, serializer.save(value));
		}
	}
}
