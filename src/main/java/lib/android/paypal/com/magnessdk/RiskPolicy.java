/*
 * Base policy for a risk data-collection component. It decides per app label whether collection
 * runs, reading a remote ramp object from RiskConfig: isEnabledForApp checks the minimum version
 * through isVersionAtLeast, then either applies the exclusion lists (when the entry is open) or a
 * hash-based sample bucket via checkRampSample. Subclasses supply defaults that mergeWithDefaults
 * overlays with stored settings. It also persists a device risk id, wraps payload arrays into
 * pairing JSON, and probes removable storage and permissions. getAvailableStorage reports 12345
 * when it cannot measure, and replaceSentinelValue maps that sentinel to -400.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.dalnovel.point.RiskLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Governs risk SDK configuration, including ramp-based rollout logic.
 * <p>
 * RiskPolicy controls which apps, versions, and sources participate in data collection
 * and provides utilities for storage, package, and permission checks.
 */
public abstract class RiskPolicy {
    /**
     * Static and shared by every instance; checkRampSample sets it to true whenever a sample lands
     * under the threshold, and nothing in this class resets it.
     */
    static boolean rampTriggered = false;
    /**
     * Static and overwritten on each loadOrCreateRiskRecord call with the stored id, or with a
     * newly generated one.
     */
    static String riskId;

    /**
     * Wrap a payload array with a pairing id and audit metadata.
     */
    static JSONObject buildAuditedPairing(String pairingId, JSONArray payloadArray, String auditMetadata) throws JSONException {
        // The metadata and payload go into an inner object, so the returned object holds the
        // payload only inside the encoded AUDIT_KEY value, never at top level.
        JSONObject notarizedPayload = new JSONObject();
        notarizedPayload.put(PairingKey.FEATURE.toString(), auditMetadata);
        notarizedPayload.put(PairingKey.PAYLOAD.toString(), payloadArray);
        JSONObject encoded = new JSONObject();
        encoded.put("pairing_id", pairingId);
        encoded.put(PairingKey.AUDIT_KEY.toString(), RiskUtil.encode(notarizedPayload));
        return encoded;
    }

    /**
     * Default configuration for the SDK policy.
     */
    abstract JSONObject defaultConfig();

    /**
     * Build a pairing payload entry with id and payload array.
     */
    static JSONObject buildPairingPayload(String pairingId, JSONArray payloadArray, String payloadKey) throws JSONException {
        // Unlike buildAuditedPairing, the array is stored as is under the caller's key, with no
        // encoding.
        JSONObject obj = new JSONObject();
        obj.put("pairing_id", pairingId);
        obj.put(payloadKey, payloadArray);
        return obj;
    }

    /**
     * Reads the id and creation time from a private preferences file and returns them as JSON. A
     * new pair is generated and saved only when both are missing. If only one is present, the
     * stored values are returned unchanged.
     */
    JSONObject loadOrCreateRiskRecord(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences("RiskManagerMG", Context.MODE_PRIVATE);
        riskId = preferences.getString("RiskManagerMG", "");
        long timestamp = preferences.getLong("RiskManagerMGTIMESTAMP", 0);
        if (riskId.equals("") && timestamp == 0) {
            riskId = RiskUtil.generateId(true);
            timestamp = System.currentTimeMillis();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("RiskManagerMG", riskId);
            editor.putLong("RiskManagerMGTIMESTAMP", timestamp);
            // apply() writes asynchronously, so the returned record does not wait for the write to
            // reach disk.
            editor.apply();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", riskId);
        params.put("created_at", "" + timestamp);
        return buildRiskJson(params);
    }

    /**
     * Merge the given configuration into the defaults; nested objects are merged key by key.
     */
    JSONObject mergeWithDefaults(JSONObject overrides) {
        // Override keys replace top-level defaults. When the default is an object, the override's
        // child keys are copied into it, so untouched default children survive: defaults
        // {"a":{"x":1,"y":2}} with overrides {"a":{"y":5}} give {"a":{"x":1,"y":5}}.
        JSONObject defaults = defaultConfig();
        Iterator<String> keys = overrides.keys();

        try {
            while (keys.hasNext()) {
                String currentKey = (String) keys.next();
                Object defaultValue = defaults.opt(currentKey);
                Object replacement;
                if (defaultValue != null) {
                    if (defaultValue instanceof JSONObject) {
                        // Throws JSONException when the override for an object-valued default is
                        // not an object. The catch below then ends the loop and returns the keys
                        // merged so far.
                        JSONObject persisted = overrides.getJSONObject(currentKey);
                        JSONObject defaultChild = (JSONObject) defaultValue;
                        Iterator<String> persistedKeys = persisted.keys();
                        while (persistedKeys.hasNext()) {
                            String k = persistedKeys.next();
                            defaultChild.put(k, persisted.get(k));
                        }
                        replacement = defaultChild;
                    } else {
                        replacement = overrides.get(currentKey);
                    }
                } else {
                    // Keys the defaults lack are added as they are.
                    replacement = overrides.get(currentKey);
                }
                defaults.put(currentKey, replacement);
            }
        } catch (JSONException e) {
            RiskLog.log(getClass(), 3, e);
        }
        return defaults;
    }

    /**
     * Extract package name from the provided context.
     */
    String getPackageName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageName();
    }

    /**
     * Replace the 12345 / "default" sentinel values with -400; unsupported types also map to -400.
     */
    Object replaceSentinelValue(Object someVal) {
        // The numeric branches compare by value after unboxing, so 12345, 12345L and 12345.0 all
        // become the Integer -400. A matching String instead becomes the String "-400".
        if (someVal instanceof Integer) {
            Integer val = (Integer) someVal;
            return val == 12345 ? -400 : someVal;
        } else if (someVal instanceof Double) {
            Double val = (Double) someVal;
            return val == 12345 ? -400 : someVal;
        } else if (someVal instanceof Long) {
            Long val = (Long) someVal;
            return val == 12345 ? -400 : someVal;
        } else if (someVal instanceof Float) {
            Float val = (Float) someVal;
            return val == 12345 ? -400 : someVal;
        } else if (someVal instanceof String) {
            String str = (String) someVal;
            return str.equals("default") ? "-400" : someVal;
        }
        // Anything else, including null and Boolean, also becomes -400.
        return -400;
    }

    /**
     * Size of the removable storage under /storage: 600 for available bytes, 601 for total bytes.
     * Returns 12345 when it cannot be determined.
     */
    long getAvailableStorage(int flag) {
        // Scans the children of /storage and uses the first one that Environment reports as
        // removable. An exception on one child is logged and the scan moves on.
        File file = new File("/storage");
        String mountPoint = "";
        if (file.exists()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null) {
                for (File currentFile :
                        subFiles) {
                    if (currentFile.exists()) {
                        try {
                            if (!Environment.isExternalStorageRemovable(currentFile))
                                continue;
                            mountPoint = currentFile.getAbsolutePath();
                            break;
                        } catch (Exception e) {
                            RiskLog.log(getClass(), 3, e);
                        }
                    }
                }
            }
            // No removable volume found leaves the path empty, so the method falls through to
            // 12345.
            if (!mountPoint.isEmpty()) {
                File fsFile = new File(mountPoint);
                if (fsFile.exists()) {
                    StatFs stat = new StatFs(fsFile.getPath());
                    if (flag == 600) {
                        // Casting to long before multiplying avoids int overflow: 4096-byte blocks
                        // times 1,000,000 blocks is 4,096,000,000, which exceeds the int range.
                        return (long) stat.getBlockSize() * stat.getAvailableBlocks();
                    }

                    if (flag == 601) {
                        return (long) stat.getBlockSize() * stat.getBlockCount();
                    }
                }
            }
        }
        // Also returned for any flag other than 600 or 601.
        return 12345L;
    }

    private JSONObject buildRiskJson(HashMap<String, String> props) {
        try {
            // Values are inserted without quotes, so parsing succeeds only when each forms a valid
            // JSON value. On JSONException the method returns null, and loadOrCreateRiskRecord
            // passes that null on.
            return new JSONObject("{\"id\":" + props.get("id") + ",\"created_at\":" + props.get("created_at") + "}");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Determine whether the remote ramp config disables collection for an app.
     */
    public static boolean isRampDisabled(RiskConfig config, String tag) {
        JSONObject storedConfig = config.getRampConfig().optJSONObject(tag);
        // A label counts as disabled only when its entry exists and the threshold is negative. A
        // missing entry, or a missing threshold (which defaults to 0), means not disabled.
        return (storedConfig != null && storedConfig.optInt(ConfigKey.RAMP_THRESHOLD.toString(), 0) < 0);
    }

    /**
     * Convenience overload that pulls the current config from {@link RiskSession}.
     */
    public static boolean isRampDisabledForApp(String appTag) {
        RiskConfig config = RiskSession.getInstance().getConfig();
        return isRampDisabled(config, appTag);
    }

    /**
     * Verify if a ramp sample applies to the provided app tag and value.
     */
    private boolean checkRampSample(int sample, String tag, String appTag) {
        // The sample string is bucketed into 0..99 by its lowercase hash, and it passes when the
        // bucket is below the absolute threshold.
        if (tag == null || tag.equalsIgnoreCase("")) return false;
        tag = tag.toLowerCase();
        // The absolute value is taken, so a threshold of -30 samples like 30 here, although
        // isRampDisabled treats it as disabled.
        int rampCompare = Math.abs(sample);
        int delta = Math.abs(tag.hashCode());
        // A hash of 0, or Integer.MIN_VALUE (whose absolute value stays negative), never passes.
        if (delta > 0) {
            // Each label divides by a different power of ten, so each label draws its bucket from
            // a different pair of hash digits. Any label outside the four listed is rejected.
            switch (appTag) {
                case "hw":
                    delta = (int) (delta / 100);
                    break;
                case "ts":
                    delta = (int) (delta / 10000);
                    break;
                case "td":
                    delta = (int) (delta / 1000000);
                    break;
                case "s":
                    break;
                default:
                    return false;
            }
            // Example: hash 123456789 with "ts" gives 12345, and 12345 % 100 = 45. A threshold of
            // 50 passes, while 40 does not.
            boolean hasLimit = (delta % 100) < rampCompare;
            if (hasLimit)
                rampTriggered = true;
            return hasLimit;
        }
        return false;
    }

    /**
     * Check exclusion metadata before allowing execution for the package.
     */
    boolean isAllowedByExclusions(JSONObject data, int appId, Context ctx) {
        // Returns true unless the SDK version is in the EXCLUDED list and either appId is in
        // APP_SOURCES or the package is in APP_IDS. A missing array makes getJSONArray throw, and
        // the catch returns false.
        try {
            String packageName = getPackageName(ctx);
            String version = RiskUtil.getSdkVersion("5.1.1.release");
            List<String> excludedVersions = RiskUtil.toStringList(data.getJSONArray(ConfigKey.EXCLUDED.toString()));
            if (excludedVersions == null) {
                return false;
            }
            if (RiskUtil.listContains(excludedVersions, version)) {
                List<String> excludedApps = RiskUtil.toStringList(data.getJSONArray(ConfigKey.APP_IDS.toString()));
                List<Integer> includedApps = RiskUtil.toIntList(data.getJSONArray(ConfigKey.APP_SOURCES.toString()));
                if (includedApps != null && includedApps.contains(appId)) {
                    return false;
                }

                if (excludedApps != null && RiskUtil.listContains(excludedApps, packageName)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            RiskLog.log(getClass(), 3, e);
        }

        return false;
    }

    /**
     * Evaluate whether the supplied sample is eligible for ramp collection for an app.
     */
    boolean isEnabledForApp(RiskConfig config, int appId, String sample, String appLabel, Context ctx) {
        // Requires a ramp entry for the label and a non-empty sample. A missing MIN_VERSION or
        // OPEN key throws, and the catch turns that into false.
        try {
            JSONObject remoteConfig = config.getRampConfig().optJSONObject(appLabel);
            if (remoteConfig != null && !sample.equalsIgnoreCase("")) {
                String minVersion = remoteConfig.getString(ConfigKey.MIN_VERSION.toString());
                String sdkVersion = RiskUtil.getSdkVersion("5.1.1.release");

                if (minVersion.equalsIgnoreCase("")) return false;
                if (!isVersionAtLeast(sdkVersion, minVersion)) return false;

                if (remoteConfig.getBoolean(ConfigKey.OPEN.toString())) {
                    return isAllowedByExclusions(remoteConfig, appId, ctx);
                } else if (appId == PaymentApp.PAYPAL.getVersion() || appId == PaymentApp.VENMO.getVersion()) {
                    return checkRampSample(remoteConfig.optInt(ConfigKey.RAMP_THRESHOLD.toString(), 0), sample, appLabel);
                }
            }
            return false;
        } catch (Exception e) {
            RiskLog.log(getClass(), 3, e);
        }
        return false;
    }

    /**
     * Returns true only when currentVersion is strictly greater than minimumVersion.
     */
    boolean isVersionAtLeast(String currentVersion, String minimumVersion) {
        // Compares dotted numeric segments left to right; a missing segment counts as 0. Examples:
        // "5.1.1" vs "5.1" is true (the extra 1 is non-zero), "5.1.0" vs "5.1" is false (equal),
        // and "5.2" vs "5.10" is false because 2 < 10.
        String[] currentParts = currentVersion.split("\\.");
        String[] minParts = minimumVersion.split("\\.");
        for (int index = 0; index < currentParts.length || index < minParts.length; ++index) {
            if (index < currentParts.length && index < minParts.length) {
                // A non-numeric segment reached here throws NumberFormatException, which
                // isEnabledForApp catches and treats as false.
                if (Integer.parseInt(currentParts[index]) < Integer.parseInt(minParts[index])) {
                    return false;
                }
                if (Integer.parseInt(currentParts[index]) > Integer.parseInt(minParts[index])) {
                    return true;
                }
            } else if (index < currentParts.length) {
                if (Integer.parseInt(currentParts[index]) != 0) {
                    return true;
                }
            } else if (index < minParts.length && Integer.parseInt(minParts[index]) != 0) {
                return false;
            }
        }
        // Equal versions, including ones that differ only by trailing zeros, end here as false.
        return false;
    }

    /**
     * Check whether a permission is granted.
     */
    boolean hasPermission(Context ctx, String permission) {
        try {
            // Grants when either the calling process or this app holds the permission. Any
            // exception is logged and yields false.
            return ctx.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            RiskLog.log(getClass(), 3, e);
        }
        return false;
    }
}
