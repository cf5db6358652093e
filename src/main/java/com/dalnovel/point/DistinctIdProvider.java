package com.dalnovel.point;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.util.UUID;

/**
 * A persisted value used as an anonymous distinct id for a device or user.
 */
public class DistinctIdProvider extends PersistedValue<String> {
    /**
     * Persisted under the key "events_distinct_id".
     */
    public DistinctIdProvider(final Context context) {
        super("events_distinct_id", new PersistedValue.Serializer<String>() {

            @Override
            public String save(String value) {
                // A null value is replaced by a newly created id, so null is never saved.
                return (value == null) ? create() : value;
            }

            @Override
            public String create() {
                // A device id is preferred when DeviceIdUtils accepts it; otherwise a random UUID
                // is used, which differs on each creation.
                final String deviceId = SensorsDataUtils.getAndroidID(context);

                if (SensorsDataUtils.isValidAndroidId(deviceId)) {
                    return deviceId;
                }

                // No valid device id, fall back to a random UUID.
                return UUID.randomUUID().toString();
            }

            @Override
            public String load(String value) {
                return value;
            }
        });
    }
}
