/*
 * Keeps app-wide settings in the "system_config.preferences" store through the PreferenceHelper
 * base class and caches each one in a field. The constructor loads the start counter, the version
 * code and the language fields, with English and id 2 as defaults. It then bumps and saves the
 * start counter, so every construction counts as one app start. The language setters write the
 * field and the store and then save. Token, server URL and port live only in memory and are set
 * through the chained with* methods.
 */
package com.dalnovel.point;

import java.util.ArrayList;
import java.util.List;

public class AppPreferences extends PreferenceHelper implements AppConfig {
  private String token;
  private int port;
  private String serverUrl;
  private boolean languageSet = true;
  private long appStartTimes;
  private int versionCode;
  private int languageId;
  private String language;
  private String fullLanguageName;

  public AppPreferences(boolean isLanguageSet) {
    super(AppInfoHolder.getInstance(), "system_config.preferences", 0);

    // languageSet comes only from the caller and is never read from or written to the store.
    this.languageSet = isLanguageSet;
    appStartTimes = getLong("key_app_start_times", 0L);
    versionCode = getInt("key_app_version_code", 1);
    languageId = getInt("app_language_id", 2);
    language = getString("key_app_language", "en");
    fullLanguageName = getString("key_app_full_language_name", "English");
    // This has to run after the counter is loaded above, because it increments the loaded value.
    // On a fresh store the count goes from 0 to 1.
    recordAppStart();
  }

  private AppPreferences recordAppStart() {
    putLong("key_app_start_times", ++ appStartTimes).save();
    return this;
  }

  public AppPreferences withToken(String token) {
    this.token = token;
    return this;
  }

  public AppPreferences withServerUrl(String serverUrl) {
    this.serverUrl = serverUrl;
    return this;
  }

  public AppPreferences withPort(int port) {
    this.port = port;
    return this;
  }

  @Override public String getLanguage() {
    return language;
  }

  @Override public void setLanguage(String language) {
    this.language = language;
    putString("key_app_language", language);
    save();
  }

  /**
   * This is true only while the saved count is exactly 1. That holds on the first construction
   * after a fresh store; every later one makes the count 2 or more.
   */
  @Override public boolean isFirstLaunch() {
    return appStartTimes == 1;
  }

  @Override public String getToken() {
    return token;
  }

  @Override public String getFullLanguageName() {
    return fullLanguageName;
  }

  @Override public void setFullLanguageName(String fullLanguageName) {
    this.fullLanguageName = fullLanguageName;
    putString("key_app_full_language_name", fullLanguageName);
    save();
  }

  @Override public int getLanguageId() {
    return languageId;
  }

  @Override public void setLanguageId(int languageId) {
    this.languageId = languageId;
    putInt("app_language_id", languageId);
    save();
  }

  @Override public int getPort() {
    return port;
  }

  @Override public LanguageItem getDefaultLanguage() {
    return new LanguageItem("en", null, 2, "en", "English");
  }

  @Override public boolean isLanguageSet() {
    return languageSet;
  }

  @Override public boolean isLanguageNotSet() {
    return ! isLanguageSet();
  }

  @Override public String getServerUrl() {
    return serverUrl;
  }

  /**
   * A new list is built on every call. English carries 2, which matches the languageId default.
   */
  @Override public List<LanguageItem> getSupportedLanguages() {
    List<LanguageItem> languageList = new ArrayList<>();
    languageList.add(new LanguageItem("en", null, 2, "en", "English"));
    languageList.add(new LanguageItem("ar", null, 1, "ar", "العربية"));
    languageList.add(new LanguageItem("fr", null, 3, "fr", "Français"));
    languageList.add(new LanguageItem("he", null, 5, "he", "היברית"));
    languageList.add(new LanguageItem("es", null, 4, "es", "Español"));
    languageList.add(new LanguageItem("pt", null, 8, "pt", "Português"));
    return languageList;
  }

  @Override public int getVersionCode() {
    return versionCode;
  }

  /**
   * Unlike the language setters, this only stages the value with putInt and does not call save().
   */
  @Override public AppPreferences withVersionCode(int versionCode) {
    this.versionCode = versionCode;
    putInt("key_app_version_code", versionCode);
    return this;
  }
}
