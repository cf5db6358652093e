/*
 * Turns deep-link strings into Uri objects and reads values out of them. createUri parses a
 * string. When the af_deeplink parameter is set, it turns every '?' after the first into '&' so
 * that later parameters can be read. queryValueFromDeepLink reads a key from the ordinary query.
 * For the http_link authority it instead reads from a URL carried in the first path segment, which
 * it URL-decodes and scans with getQueryByKey. The other helpers split comma lists into longs and
 * compare authorities with DeepLinkConst values.
 */
package com.dalnovel.point.ui.others.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.point.ListUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalnovel.point.LogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess", "ResultOfMethodCallIgnored"})
public class BusinessDeepLinkUri {

    // Returns null for empty input or when parsing throws. The '?' rewrite only runs when
    // af_deeplink has a non-empty value, so other links come back exactly as parsed.
    public static Uri createUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            Uri uriOri = Uri.parse(str);
            String deepLinkAFValue = uriOri.getQueryParameter(DeepLinkConst.KEY_AF_MARK);
            if (!TextUtils.isEmpty(deepLinkAFValue)) {
                return formatUri4Af(uriOri);
            }
            return uriOri;
        } catch (Exception e) {
            LogUtil.logException(BusinessDeepLinkUri.class, e);
            return null;
        }
    }

    public static String queryValueFromDeepLink(Uri uri, String key) {
        if (uri != null) {
            try {
                String host = uri.getAuthority();
                if (isHttpDeepLink(host)) {
                    String params = getDeepLinkIdVal(uri);
                    params = decryptedAndDecodeParams(params);
                    return getQueryByKey(params, key);
                } else {
                    return uri.getQueryParameter(key);
                }
            } catch (Exception e) {
                LogUtil.logException(BusinessDeepLinkUri.class.getSimpleName(), e);
            }
        }
        // null means there was no uri or something threw, while a key absent from an http_link URL
        // yields "".
        return null;
    }

    public static boolean isHttpDeepLink(String host) {
        return DeepLinkConst.MODULE_HTTP_LINK.equalsIgnoreCase(host);
    }

    public static boolean isOutLink(String host, String id) {
        return DeepLinkConst.MODULE_OUT_LINK.equalsIgnoreCase(host) &&
               DeepLinkConst.ID_OUT_LINK.equalsIgnoreCase(id);
    }

    public static String getDeepLinkIdVal(Uri uri) {
        // Fallback returned when uri is null or has no path segments.
        String idStr = "0";
        if (uri != null) {
            List<String> pathList = uri.getPathSegments();
            if (ListUtils.isNotEmpty(pathList)) {
                idStr = pathList.get(0);
            }
        }
        return idStr;
    }

    // Only URL-decodes. Empty input gives null, and a decode failure returns the input unchanged.
    public static String decryptedAndDecodeParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        try {
            return EncodeUtils.urlDecode(params);
        } catch (Exception e) {
            LogUtil.logException(BusinessDeepLinkUri.class.getSimpleName(), e);
        }
        return params;
    }

    public static String getQueryByKey(String url, String key) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && url.contains("?")) {
            int q = url.indexOf("?");
            String query = url.substring(q + 1);
            if (TextUtils.isEmpty(query)) {
                return "";
            } else {
                // Only text after the first '?' is scanned. Each pair is URL-decoded before
                // comparing, and the first matching key wins.
                String[] kvs = query.split("&");
                for (String kv : kvs) {
                    int e = kv.indexOf("=");
                    // Skips pairs with no '=', an empty key or an empty value, so for "a?y=&y=2"
                    // and key "y" the result is "2".
                    if (e > 0 && e < (kv.length() - 1)) {
                        String k = EncodeUtils.urlDecode(kv.substring(0, e));
                        String v = EncodeUtils.urlDecode(kv.substring(e + 1));
                        if (k.equals(key)) {
                            return v;
                        }
                    }
                }
            }
        }
        return "";
    }

    private static Uri formatUri4Af(Uri uriOri) {
        StringBuffer strBuf = new StringBuffer(uriOri.toString());
        replaceQuestionMark(strBuf);
        try {
            return Uri.parse(strBuf.toString());
        } catch (Exception e) {
            LogUtil.logException(BusinessDeepLinkUri.class, e);
            return null;
        }
    }

    private static void replaceQuestionMark(StringBuffer strBuf) {
        int lastIndex = -1;
        int count = 0;
        while (true) {
            // Each '?' after the first becomes '&', so "a?b=1?c=2" becomes "a?b=1&c=2". The swap
            // keeps the length the same, so searching again from lastIndex + 1 stays aligned.
            lastIndex = strBuf.indexOf("?", lastIndex + 1);
            if (lastIndex == -1) {
                break;
            }
            if (++count > 1) {
                strBuf.replace(lastIndex, lastIndex + 1, "&");
            }
        }
    }

    public static List<Long> intValuesFormQueryString(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }

        // Entries are trimmed before parsing, so "1, 2,3" gives [1, 2, 3]. A string of only commas
        // splits to an empty array and returns null.
        String[] ids = value.split(",");

        if (ids.length == 0) {
            return null;
        }
        List<Long> idList = new ArrayList<>();

        for (String valueStr : ids) {
            try {
                long id = Long.parseLong(valueStr.trim());
                idList.add(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // One unparsable entry discards the whole list, so "1,a" returns null rather than
                // [1].
                return null;
            }
        }

        return idList;
    }
}
