/*
 * Static helpers that build the URLs loaded into web pages and tear down web views. Most builders
 * start from a page URL and fall back to a bundled 404 page when it is empty. They then add either
 * a JSON userInfo parameter, built from request params plus common request fields, or plain token
 * and user id query parameters. The live chat builder reads its base URL from preferences and
 * appends session and user details, and transformString turns a query string back into a
 * JSONObject.
 */
package com.dalnovel.point.ui.others.webview;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.ActivityUtil;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.others.webview.bindBox.params.SpmRequestParams;
import com.dalnovel.point.ui.others.webview.game.GameRequestParams;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * WebView的简单封装
 * ================================================
 */
public class BusinessWebView {

    private static final String CHECK_IN_TITLE = "Check In";
    private static final String FREE_GIFT_TITLE = "Free Gift";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_CURRENT_TIME = "currentTime";
    public static final String KEY_FRM = "frm";

    public static final String RECHARGE_RECORD = "Recharge Record";
    public static final String RECHARGE_DETAIL = "Recharge Details";

    /**
     * 获取LiveChat静态url
     */
    public static String constructLiveChatUrl() {
        // The base URL comes from the app's named preference store, and the first field then
        // follows "?&", so the query starts with "?&companyId=".
        StringBuilder builder = new StringBuilder(SPUtils.getInstance("chicpoint").getString("live_chat_url_key"));
        builder.append("?");
        builder.append("&companyId=").append("100000");
        builder.append("&scheme=").append("chicpoint");
        builder.append("&countryCode=").append(AppConfig2.getInstance().getCountryCode());
        builder.append("&referer=");
        builder.append("&currency=").append(AppConfig2.getInstance().getCurrency());
        builder.append("&lang=");
        builder.append(getLiveChatLang());
        builder.append("&terminalType=1");
        // User fields are added only when logged in; guests get just the fixed fields around this
        // block.
        if (UserManager.getInstance().isLoggedIn()) {
            builder.append("&name=");
            builder.append(EncodeUtils.urlEncode(UserManager.getInstance().getUserName()));
            builder.append("&gender=").append(UserManager.getInstance().getGender());
            builder.append("&userPic=").append(EncodeUtils.urlEncode(PriceFormatter.imageUrl(UserManager.getInstance().getUserAvatar())));
            builder.append("&userId=").append(UserManager.getInstance().getUserId());
            // The chat token is the lowercase hex MD5 of a fixed prefix followed by the user id,
            // so it changes only with the user id.
            builder.append("&chatToken=").append(EncryptUtils.encryptMD5ToString("LIVE_CHAT_TOKEN_SALT" + UserManager.getInstance().getUserId()).toLowerCase());
            builder.append("&alias=");
            builder.append("&email=").append(EncodeUtils.urlEncode(UserManager.getInstance().getEmail()));
            // A non-blank mobile is prefixed with the configured phone code; otherwise the key is
            // still sent with an empty value.
            if (!com.blankj.utilcode.util.StringUtils.isSpace(UserManager.getInstance().getMobile())) {
                builder.append("&mobile=").append(AppConfig2.getInstance().getPhoneCode()).append(UserManager.getInstance().getMobile());
            } else {
                builder.append("&mobile=");
            }
        }
        builder.append("&type=").append("contact");
        builder.append("&tid=").append("");
        builder.append("&loading=").append("1");
        builder.append("&business=").append("chicpoint");
        builder.append("&deviceId=").append(ActivityUtil.getDeviceInfo());
        return builder.toString();
    }

    /**
     * Webview 加载的最终url设置
     */
    private static String createFinalUrl(StringBuffer vararg, HashMap<String, String> requestParams) {
        // An empty buffer yields null. The buffer passed in is appended to in place, and the first
        // added pair gets no separator, so the buffer must already end where a query pair can
        // start, e.g. "page?" with {x: "1", y: " "} becomes "page?x=1".
        if (TextUtils.isEmpty(vararg)) {
            return null;
        }
        if (requestParams != null) {
            boolean paramsValSet = false;
            String paramsKey;
            for (Iterator<String> iterator = requestParams.keySet().iterator(); iterator.hasNext(); ) {
                paramsKey = iterator.next();
                // Entries with an empty key, or a value that is empty after StringUtils.trim, are
                // skipped. The key is trimmed when written but the value is written untrimmed, and
                // pair order follows HashMap iteration.
                if (TextUtils.isEmpty(paramsKey) || TextUtils.isEmpty(StringUtils.trim(requestParams.get(paramsKey)))) {
                    continue;
                }

                vararg.append((paramsValSet) ? "&" : "");
                vararg.append(StringUtils.trim(paramsKey));
                vararg.append("=");
                vararg.append(requestParams.get(paramsKey));
                if (!paramsValSet) {
                    paramsValSet = true;
                }
            }
        }
        return vararg.toString();
    }

    /**
     * 创建没有spm的 所有页面 的URL
     */
    public static String createFinalUrlAll(String url) {
        // Delegates with an empty spm, which the three-argument builder leaves unset.
        return createFinalUrlAll(url, "");
    }


    /**
     * 游戏页面URL
     */
    public static String createFinalUrlGame(String url, String inviteCode, String spm) {
        if (StringUtils.isEmpty(url)) {
            // An empty URL loads the bundled 404 page instead.
            return "file:///android_asset/webview/page_404.html";
        }
        StringBuilder builder = new StringBuilder(url);
        GameRequestParams gameRequestParams = new GameRequestParams();
        if (StringUtils.isNotEmpty(inviteCode)) {
            gameRequestParams.setFissionCode(inviteCode);
        }

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
            gameRequestParams.setSpm(SpmUtils.truncateSpm(spm));
        }

        // Common request fields are added to the params, which are serialized to JSON and appended
        // as userInfo. The separator is "&" if the URL already has a "?", e.g. "g?id=2" becomes
        // "g?id=2&userInfo={...}".
        String userInfo = JsonUtils.toJsonString(RequestBuilder.addCommonParams(gameRequestParams));
        return builder.append(url.contains("?") ? "&" : "?").append("userInfo=").append(userInfo).toString();
    }

    /**
     * Builds an explicit plain-text ACTION_SEND intent aimed at one resolved activity. The
     * component pairs the given package name with that activity's class name, and the URL goes in
     * EXTRA_TEXT.
     */
    private static Intent createShareIntent(ResolveInfo info, String packageName, String url) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(packageName, info.activityInfo.name));
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");// 分享的文本类型
        i.putExtra(Intent.EXTRA_TEXT, url);
        return i;

    }

    /**
     * 彻底销毁webview
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Detaching from the parent first takes the view out of the layout before teardown;
            // destroy() comes last because the WebView must not be used after it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ViewGroup mViewGroup = (ViewGroup) parent;
                mViewGroup.removeView(webView);
            }
            webView.stopLoading();
            //关闭脚本支持
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 获取对应LiveChat的LanguageId
     */
    public static int getLiveChatLang() {
        // Language ids 1 and 3 pass through, 4 maps to 2, and every other id falls back to 7; e.g.
        // id 4 returns 2 and id 5 returns 7.
        int languageId = LanguageManager.getInstance().getLanguageId();
        switch (languageId) {
            case 1:
            case 3:
                return languageId;
            case 4:
                return 2;
            default:
                return 7;
        }
    }

    private static String getValueForTransformString(String result) {
        // Empty input gives a JSON empty string literal.
        if (TextUtils.isEmpty(result)) {
            return "\"\"";
        }
        // Everything after the first "=" is the value, so "a=b=c" yields "b=c". A value starting
        // with "{" or "[" is inserted as raw JSON, and anything else is wrapped in quotes.
        String value = result.substring(result.indexOf("=") + 1);
        if (value.startsWith("{") || value.startsWith("[")) {
            return value;
        }
        return "\"" + value + "\"";
    }

    public static JSONObject transformString(String params) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Each pair is URL-decoded before being split on "=", and the value is taken from the
        // whole decoded pair by getValueForTransformString. For example,
        // "a=1&b=%7B%22x%22%3A2%7D&c" gives {"a":"1","b":{"x":2},"c":""}.
        String[] split = params.split("&");
        for (String result : split) {
            result = Uri.decode(result);
            String[] keyAndValue = result.split("=");
            // A pair with no value, such as "c" or "a=" (split drops the trailing empty part),
            // maps to an empty string.
            if (keyAndValue.length > 1) {
                sb.append("\"")
                        .append(keyAndValue[0])
                        .append("\"")
                        .append(":")
                        .append(getValueForTransformString(result))
                        .append(",");
            } else {
                sb.append("\"")
                        .append(keyAndValue[0])
                        .append("\"")
                        .append(":")
                        .append("\"")
                        .append("\"")
                        .append(",");
            }
        }
        // Removes the trailing comma before closing the object. If the built text is not valid
        // JSON, the stack trace is printed and null is returned.
        sb.deleteCharAt(sb.length() - 1).append("}");
        try {
            return new JSONObject(sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建携带spm参数的页面URL
     */
    public static String createFinalUrlAll(String url, String spm) {
        return createFinalUrlAll(url, spm, false);
    }

    /**
     * 创建携带spm参数的页面URL
     *
     * @param one 为一级页面
     */
    public static String createFinalUrlAll(String url, String spm, boolean one) {
        if (StringUtils.isEmpty(url)) {
            return "file:///android_asset/webview/page_404.html";
        }
        StringBuilder builder = new StringBuilder(url);
        SpmRequestParams gameRequestParams = new SpmRequestParams();

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
            gameRequestParams.setSpm(spm);
        }
        // Root pages also mark isRoot as 1 in the params, and the JSON is appended as userInfo the
        // same way as for game pages.
        if (one) {
            gameRequestParams.setIsRoot(1);
        }
        String userInfo = JsonUtils.toJsonString(RequestBuilder.addCommonParams(gameRequestParams));
        return builder.append(url.contains("?") ? "&" : "?").append("userInfo=").append(userInfo).toString();
    }

    /**
     * 创建携带userId token的WebView地址
     */
    public static String createFinalUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "file:///android_asset/webview/page_404.html";
        }
        StringBuilder builder = new StringBuilder(url);
        // Adds terminalType 2, the URL-encoded user token, the user id and the language id as
        // plain query parameters, using "&" when the URL already has a "?".
        String token = UserManager.getInstance().getUserToken();
        return builder
                .append(url.contains("?") ? "&" : "?")
                .append("terminalType=")
                .append("2")
                .append("&token=")
                .append(Uri.encode(token))
                .append("&userId=")
                .append(UserManager.getInstance().getUserId())
                .append("&languageId=")
                .append(LanguageManager.getInstance().getLanguageId())
                .toString();
    }
}
