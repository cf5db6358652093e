/*
 * Decodes Base64 text or URL-encoded text into UTF-8 strings; null or empty input gives an empty
 * string, and when decoding throws, the input is returned unchanged.
 */
package com.dalnovel.point;

import android.util.Base64;

import java.net.URLDecoder;

public interface DecodeUtils {

    static String base64Decode(String base64Str) {
        if (StringUtils.isEmpty(base64Str)) {
            return "";
        }
        try {
            // NO_WRAP is passed to the decoder; malformed Base64 makes decode throw, and the catch
            // below returns the original text.
            byte[] sourceByte = base64Str.getBytes();
            byte[] temp = Base64.decode(sourceByte, Base64.NO_WRAP);
            return new String(temp, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return base64Str;
        }
    }

    static String urlDecode(String urlStr) {
        if (StringUtils.isEmpty(urlStr)) {
            return "";
        }

        try {
            // Plus signs become spaces and %XX sequences decode as UTF-8 bytes; "a%20b+c" gives "a
            // b c".
            return URLDecoder.decode(urlStr, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
            return urlStr;
        }

    }
}
