/*
 * Persists a JSONObject under the key "super_properties" through PersistedValue, with a Serializer
 * that does the text conversion. Saving writes the object's JSON text, writing an empty object
 * when given null. Loading parses the stored text, and creating supplies a fresh empty object.
 */
package com.dalnovel.point;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SuperProperties 数据实体
 */
public class SuperPropertiesStore extends PersistedValue<JSONObject> {

    public SuperPropertiesStore() {
        super("super_properties", new Serializer<JSONObject>() {
            @Override
            public String save(JSONObject obj) {
                if (obj == null) {
                    obj = create();
                }
                return obj.toString();
            }

            @Override
            public JSONObject load(String content) {
                try {
                    return new JSONObject(content);
                } catch (JSONException e) {
                    // After logging, control falls through to return an empty object, so a parse
                    // failure never yields null.
                    Logger.e(e, "failed to load SuperProperties from SharedPreferences.");
                }
                return new JSONObject();
            }

            @Override
            public JSONObject create() {
                return new JSONObject();
            }
        });
    }
}
