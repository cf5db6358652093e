// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Helpers of the risk collector: ids, version text, JSON array conversion and payload encoding.
 */
final class RiskUtil {

    private RiskUtil() {
    }

    /** A random id; with dashes removed when compact. */
    static String generateId(boolean compact) {
        String id = UUID.randomUUID().toString();
        return compact ? id.replace("-", "") : id;
    }

    /** The numeric part of a version name such as "5.1.1.release". */
    static String getSdkVersion(String versionName) {
        return versionName.replaceAll("[^0-9.]", "").replaceAll("\\.+$", "");
    }

    /** The payload as URL-safe Base64 of its JSON text. */
    static String encode(JSONObject payload) {
        return Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static List<Integer> toIntList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optInt(i));
        }
        return list;
    }

    static boolean listContains(List<String> list, String value) {
        for (String item : list) {
            if (item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
