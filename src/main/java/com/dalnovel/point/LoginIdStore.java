/*
 * Persists the login id string under the key "login_id_key". Its serializer saves and loads the
 * string unchanged, and create() yields null.
 */
package com.dalnovel.point;

public class LoginIdStore extends PersistedValue<String> {

  public LoginIdStore() {
    super("login_id_key", new PersistedValue.Serializer<String>() {

      @Override
      public String create() {
        return null;
      }

      @Override
      public String save(String objectToStore) {
        return objectToStore;
      }

      @Override
      public String load(String storedObject) {
        return storedObject;
      }
    });
  }
}
