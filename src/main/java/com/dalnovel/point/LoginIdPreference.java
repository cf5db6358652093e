/*
 * Persists a login id as a string under the key events_login_id. The serializer stores and loads
 * the text unchanged, and its create step returns null.
 */
package com.dalnovel.point;

public class LoginIdPreference extends PersistedValue<String> {

    public LoginIdPreference() {
        super("events_login_id", new Serializer<String>() {
            @Override
            public String save(String value) {
                return value;
            }

            @Override
            public String load(String serialized) {
                return serialized;
            }

            @Override
            public String create() {
                return null;
            }
        });
    }
}
