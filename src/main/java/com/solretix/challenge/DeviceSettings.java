/*
 * Takes a snapshot of many Android System, Global and Secure settings in one constructor call,
 * reading each through the ContentResolver of the given Context and storing the result in a public
 * field. Numeric reads use getInt with a fallback per key, so a missing or non-integer value
 * yields that fallback instead of an exception. Text reads use getString and are converted with
 * CharArrays.toCharArray. A few reads depend on the API level, so their fields keep the default
 * null on other versions, and nothing is read again after construction.
 */
package com.solretix.challenge;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * All fields are public and writable, and the constructor is the only shown code that fills them.
 */
public final class DeviceSettings {
    /**
     * Fields typed int come from getInt calls with a fallback, and char[] fields come from
     * getString calls, so their content depends on what the setting holds as text.
     */
    public int accelerometerRotation;
    public int alwaysFinishActivities;
    public char[] allowedGeolocationOrigins;
    public int animatorDurationScale;
    public char[] accessibilityEnabled;
    public char[] adbEnabled;
    public char[] airplaneModeRadios;
    public int accessibilityDisplayInversionEnabled;
    public int autoCaps;
    public int autoPunctuate;
    public int autoReplace;
    public char[] autoTime;
    public char[] autoTimeZone;
    public int dateFormat;
    public int bluetoothDiscoverability;
    public int bluetoothDiscoverabilityTimeout;
    public char[] dtmfTone;
    public char[] dtmfToneType;
    public int endButtonBehavior;
    public char[] fontScale;
    public char[] hapticFeedbackEnabled;
    public char[] modeRingerStreamsAffected;
    public char[] notificationSound;
    public char[] muteStreamsAffected;
    public char[] ringtone;
    public char[] screenBrightness;
    public char[] screenBrightnessMode;
    public char[] screenOffTimeout;
    public char[] soundEffectsEnabled;
    public char[] showPassword;
    public char[] time1224;
    public char[] userRotation;
    public int vibrateOn;
    public char[] vibrateWhenRinging;
    public char[] developmentSettingsEnabled;
    public char[] deviceProvisioned;
    public char[] dataRoaming;
    public char[] installNonMarketApps;
    public int locationMode;
    public char[] defaultInputMethod;
    public int enabledAccessibilityServices;
    public int enabledInputMethods;
    public int inputMethodSelectorVisibility;
    public char[] stayOnWhilePluggedIn;
    public char[] speakPassword;
    public int skipFirstUseHints;
    public int transitionAnimationScale;
    public char[] usbMassStorageEnabled;
    public int useGoogleMail;
    public char[] wifiNetworksAvailableNotificationOn;
    public int ttsDefaultPitch;
    public int ttsDefaultRate;
    public int ttsDefaultSynth;
    public int ttsEnabledPlugins;
    public int httpProxy;
    public int networkPreference;
    public int waitForDebugger;

    /**
     * Package-private, so only code in this package can build a snapshot. Reads run in a fixed
     * order: System keys first, then Global, then Secure, ending with the API-gated roaming read
     * and the provisioned flag.
     */
    DeviceSettings(Context context) {
        // This local resolver serves the Global and Secure reads, while the System reads ask the
        // Context for a resolver each time.
        final ContentResolver contentResolver = context.getContentResolver();

        // The fallback -1 differs from the usual values 0 and 1, so a missing entry can be told
        // apart from rotation being off.
        accelerometerRotation = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                -1);
        // Plain string keys are used where the code names no Settings constant; the lookup works
        // the same way and returns 0 when the key is absent.
        bluetoothDiscoverability = Settings.System.getInt(
                context.getContentResolver(),
                "bluetooth_discoverability",
                0);
        bluetoothDiscoverabilityTimeout = Settings.System.getInt(
                context.getContentResolver(),
                "bluetooth_discoverability_timeout",
                0);
        // If the stored text is not an integer, getInt returns the fallback 0 here.
        dateFormat = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.DATE_FORMAT,
                0);
        // Guarded to API 23 and above; on older versions dtmfToneType is not assigned and stays
        // null.
        if (Build.VERSION.SDK_INT >= 23) {
            dtmfToneType = CharArrays.toCharArray(Settings.System
                    .getString(context.getContentResolver(), Settings.System.DTMF_TONE_TYPE_WHEN_DIALING));
        }
        // getString returns null for an absent key, and that null is what CharArrays.toCharArray
        // receives.
        dtmfTone = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING));
        endButtonBehavior = Settings.System.getInt(
                context.getContentResolver(),
                "end_button_behavior",
                0);
        // FONT_SCALE is read as text, so a fractional scale such as 1.15 never goes through
        // integer parsing.
        fontScale = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.FONT_SCALE));
        hapticFeedbackEnabled = CharArrays
                .toCharArray(
                        Settings.System.getString(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED));
        modeRingerStreamsAffected = CharArrays.toCharArray(Settings.System
                .getString(context.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED));
        notificationSound = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        muteStreamsAffected = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.MUTE_STREAMS_AFFECTED));
        ringtone = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE));
        screenBrightness = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        screenBrightnessMode = CharArrays.toCharArray(Settings.System
                .getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        screenOffTimeout = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        soundEffectsEnabled = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED));
        // The three text-input flags use different fallbacks: autoCaps and autoReplace fall back
        // to 0, and autoPunctuate falls back to -1.
        autoCaps = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.TEXT_AUTO_CAPS,
                0);
        autoPunctuate = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.TEXT_AUTO_PUNCTUATE,
                -1);
        autoReplace = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.TEXT_AUTO_REPLACE,
                0);
        showPassword = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD));
        time1224 = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24));
        userRotation = CharArrays
                .toCharArray(Settings.System.getString(context.getContentResolver(), Settings.System.USER_ROTATION));
        vibrateOn = Settings.System.getInt(
                context.getContentResolver(),
                "vibrate_on",
                0);
        // Same API 23 guard as the DTMF tone type; below that level vibrateWhenRinging stays null.
        if (Build.VERSION.SDK_INT >= 23) {
            vibrateWhenRinging = CharArrays.toCharArray(Settings.System
                    .getString(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING));
        }

        // From here on, reads use Settings.Global through the cached resolver.
        adbEnabled = CharArrays.toCharArray(Settings.Global.getString(contentResolver, Settings.Global.ADB_ENABLED));
        airplaneModeRadios = CharArrays
                .toCharArray(Settings.Global.getString(contentResolver, Settings.Global.AIRPLANE_MODE_RADIOS));
        alwaysFinishActivities = Settings.Global.getInt(contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        // animatorDurationScale is the only Global read with fallback 1, so an absent entry yields
        // 1 rather than 0.
        animatorDurationScale = Settings.Global.getInt(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1);
        autoTime = CharArrays.toCharArray(Settings.Global.getString(contentResolver, Settings.Global.AUTO_TIME));
        autoTimeZone = CharArrays.toCharArray(Settings.Global.getString(contentResolver, Settings.Global.AUTO_TIME_ZONE));
        developmentSettingsEnabled = CharArrays
                .toCharArray(Settings.Global.getString(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
        // HTTP_PROXY and NETWORK_PREFERENCE go through getInt with fallback 0, so any text that
        // does not parse as an integer, such as host:port, becomes 0.
        httpProxy = Settings.Global.getInt(contentResolver, Settings.Global.HTTP_PROXY, 0);
        networkPreference = Settings.Global.getInt(contentResolver, Settings.Global.NETWORK_PREFERENCE, 0);
        stayOnWhilePluggedIn = CharArrays
                .toCharArray(Settings.Global.getString(contentResolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
        transitionAnimationScale = Settings.Global.getInt(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 0);
        usbMassStorageEnabled = CharArrays
                .toCharArray(Settings.Global.getString(contentResolver, Settings.Global.USB_MASS_STORAGE_ENABLED));
        useGoogleMail = Settings.Global.getInt(contentResolver, Settings.Global.USE_GOOGLE_MAIL, 0);
        waitForDebugger = Settings.Global.getInt(contentResolver, Settings.Global.WAIT_FOR_DEBUGGER, 0);
        wifiNetworksAvailableNotificationOn = CharArrays.toCharArray(
                Settings.Global.getString(contentResolver, Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON));

        /*
         Settings.Secure
         */
        accessibilityEnabled = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED));
        // "speak_password" is looked up by its literal name in the Secure table, and an absent key
        // yields null text.
        speakPassword = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, "speak_password"));
        allowedGeolocationOrigins = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, Settings.Secure.ALLOWED_GEOLOCATION_ORIGINS));
        defaultInputMethod = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD));
        // ENABLED_INPUT_METHODS and, further down, ENABLED_ACCESSIBILITY_SERVICES are read with
        // getInt, so each holds the fallback 0 whenever the stored text is not a single integer.
        enabledInputMethods = Settings.Secure.getInt(contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, 0);
        inputMethodSelectorVisibility = Settings.Secure
                .getInt(contentResolver, Settings.Secure.INPUT_METHOD_SELECTOR_VISIBILITY, 0);
        installNonMarketApps = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS));
        // LOCATION_MODE falls back to 0, the same number the platform uses for location off, so
        // absence and off cannot be told apart.
        locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, 0);
        // The display inversion flag uses a literal Secure key and falls back to 0.
        accessibilityDisplayInversionEnabled = Settings.Secure.getInt(contentResolver, "accessibility_display_inversion_enabled", 0);
        enabledAccessibilityServices = Settings.Secure.getInt(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, 0);
        skipFirstUseHints = Settings.Secure.getInt(contentResolver, Settings.Secure.SKIP_FIRST_USE_HINTS, 0);
        // The four TTS reads share the fallback 0; a rate or pitch stored as an integer is
        // returned unchanged.
        ttsDefaultPitch = Settings.Secure.getInt(contentResolver, Settings.Secure.TTS_DEFAULT_PITCH, 0);
        ttsDefaultRate = Settings.Secure.getInt(contentResolver, Settings.Secure.TTS_DEFAULT_RATE, 0);
        ttsDefaultSynth = Settings.Secure.getInt(contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH, 0);
        ttsEnabledPlugins = Settings.Secure.getInt(contentResolver, Settings.Secure.TTS_ENABLED_PLUGINS, 0);

        // Only read DATA_ROAMING up to and including API 30.
        if (Build.VERSION.SDK_INT <= 30) {
            // On API 31 and later dataRoaming is never assigned and remains null.
            dataRoaming = CharArrays.toCharArray(Settings.Global.getString(contentResolver, Settings.Global.DATA_ROAMING));
        }

        // deviceProvisioned is the last read, and like the other text fields it receives null text
        // when the key is absent.
        deviceProvisioned = CharArrays
                .toCharArray(Settings.Secure.getString(contentResolver, Settings.Global.DEVICE_PROVISIONED));
    }
}
