/*
 * Stores the language id under app_language_id, with 2 as the default, and derives code and name
 * by indexing parallel arrays with it. wrapContext returns a new context with the locale set and
 * leaves the base unchanged, while applyLanguage rewrites the given resources' configuration in
 * place. The singleton is made lazily from the context AppInfoHolder supplies.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, kept in the system preferences by its id (1 Arabic, 2 English, 3 French,
 * 4 Spanish, 5 Hebrew, 8 Portuguese), with its code and name, and the locale it gives screens.
 */
public final class LanguageManager extends PreferenceHelper {
    /**
     * Indexed directly by id; null slots mark ids with no language, and both arrays must stay the
     * same length.
     */
    private static final String[] CODES = {null, "ar", "en", "fr", "es", "he", null, null, "pt"};
    private static final String[] NAMES = {null, "العربية", "English", "Français", "Español", "היברית", null, null, "Português"};
    private static LanguageManager instance;

    private LanguageManager(Context context) {
        super(context, "system_config.preferences", 0);
    }

    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager(AppInfoHolder.getInstance());
        }
        return instance;
    }

    public int getLanguageId() {
        return getInt("app_language_id", 2);
    }

    /** Switches the app's language; its code and name follow from the id. */
    public void setLanguageId(int languageId) {
        // Unknown ids fall back to 2: for example 6 has a null code and 9 is past the array, so
        // both store 2.
        putInt("app_language_id", known(languageId) ? languageId : 2).apply();
    }

    public String getLanguageCode() {
        return CODES[getLanguageId()];
    }

    public String getLanguageName() {
        return NAMES[getLanguageId()];
    }

    private static boolean known(int languageId) {
        // Example: 8 passes (8 < 9, code pt); 0, 6 and 7 fail.
        return languageId > 0 && languageId < CODES.length && CODES[languageId] != null;
    }

    /** Arabic and Hebrew read right to left. */
    public boolean isRtl() {
        return getLanguageId() == 1 || getLanguageId() == 5;
    }

    /** A context whose resources use the app's language. */
    public Context wrapContext(Context base) {
        // Copying the configuration keeps the base context's own resources untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(getLanguageCode()));
        return base.createConfigurationContext(configuration);
    }

    /** Gives the app-wide resources the activity's language too, for texts made outside screens. */
    public void bind(Activity activity) {
        // The application context is used so the change reaches resources shared by all screens,
        // not only this activity's.
        applyLanguage(activity.getApplicationContext());
    }

    @SuppressWarnings("deprecation")
    public void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(getLanguageCode()));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
