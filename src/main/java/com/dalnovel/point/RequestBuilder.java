/*
 * addCommonParams fills a missing language, country and currency on a RequestParams. build runs
 * it, serialises the object with JsonUtils and wraps the text through toRequestBody.
 * buildMultipartParts does the same filling for an upload, splitting the params into text parts
 * beside a file part that reports progress. addCommonParams changes the object it is given, so a
 * params object reused for a second request keeps the values filled in the first time.
 */
package com.dalnovel.point;

import com.alibaba.fastjson.JSONObject;
import com.dalnovel.base.net.retrofit.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns request params into request bodies: a params object gets the common params (language,
 * country, currency) where it has none of its own and is sent as JSON; a JSON string is sent as it
 * is. The screens call these under several names; each name below is one of the three.
 */
public final class RequestBuilder {
    /**
     * Every JSON body gets this UTF-8 JSON media type, including text passed in already formed.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestBuilder() {
    }

    /** Fills the common params the caller has not set; values set before or after are kept. */
    public static <T extends RequestParams> T addCommonParams(T params) {
        AppConfig2 config = AppConfig2.getInstance();
        // Zero counts as unset, so an id deliberately set to 0 is replaced by the current language
        // id.
        if (params.getLanguageId() == 0) {
            params.setLanguageId(LanguageManager.getInstance().getLanguageId());
        }
        if (params.getCountryId() == 0) {
            params.setCountryId(config.getCountryId());
        }
        // For the text fields only null counts as unset; an empty country code or currency is
        // kept.
        if (params.getCountryCode() == null) {
            params.setCountryCode(config.getCountryCode());
        }
        if (params.getCurrency() == null) {
            params.setCurrency(config.getCurrency());
        }
        return params;
    }

    /** The params object as a JSON body, common params added when it is a RequestParams. */
    public static RequestBody build(Object params) {
        // Objects that are not RequestParams, such as a map, are serialised as they are, without
        // common params.
        if (params instanceof RequestParams) {
            addCommonParams((RequestParams) params);
        }
        return toRequestBody(JsonUtils.toJsonString(params));
    }

    /** A JSON text as the request body. */
    public static RequestBody toRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * The file as the multipart part named name (upload progress to listener, may be null), then
     * each field of params, common params added, as a text part.
     */
    public static List<MultipartBody.Part> buildMultipartParts(String name, File file, RequestParams params, ProgressListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The file goes first, under the caller's part name and with its own file name;
        // ProgressRequestBody reports upload progress to the listener.
        parts.add(MultipartBody.Part.createFormData(name, file.getName(), new ProgressRequestBody(file, listener)));
        // The params, with the common ones added, are round-tripped through JSON so that each
        // serialised field becomes one entry keyed by its JSON name.
        for (Map.Entry<String, Object> field : JSONObject.parseObject(JsonUtils.toJsonString(addCommonParams(params))).entrySet()) {
            // A field whose value is null gets no part.
            if (field.getValue() != null) {
                // String.valueOf turns numbers and booleans into text; for example, a countryId of
                // 86 becomes the part value "86".
                parts.add(MultipartBody.Part.createFormData(field.getKey(), String.valueOf(field.getValue())));
            }
        }
        return parts;
    }

    // The same three steps under the other names the screens call.

    public static <T extends RequestParams> T withCommonParams(T params) {
        return addCommonParams(params);
    }

    public static <T extends RequestParams> T applyCommonParams(T params) {
        return addCommonParams(params);
    }

    public static <T extends RequestParams> T initParams(T params) {
        return addCommonParams(params);
    }

    public static <T extends RequestParams> T prepare(T params) {
        return addCommonParams(params);
    }

    /**
     * Aliases of build: each adds the common params when the object is a RequestParams and returns
     * its JSON body.
     */
    public static RequestBody toRequestBody(Object params) {
        return build(params);
    }

    public static RequestBody buildRequest(Object params) {
        return build(params);
    }

    public static RequestBody buildRequestBody(Object params) {
        return build(params);
    }

    public static RequestBody buildBody(Object params) {
        return build(params);
    }

    public static RequestBody toBody(Object params) {
        return build(params);
    }

    public static RequestBody createBody(Object params) {
        return build(params);
    }

    public static RequestBody getBody(Object params) {
        return build(params);
    }

    public static RequestBody create(Object params) {
        return build(params);
    }

    public static RequestBody buildParams(Object params) {
        return build(params);
    }

    public static RequestBody buildModify(Object params) {
        return build(params);
    }

    public static RequestBody buildSocialLogin(Object params) {
        return build(params);
    }

    /**
     * Aliases of toRequestBody(String): the text is sent unchanged, with no common params added.
     */
    public static RequestBody fromJson(String json) {
        return toRequestBody(json);
    }

    public static RequestBody buildFromJson(String json) {
        return toRequestBody(json);
    }

    public static RequestBody jsonToRequestBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody createJsonBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody toJsonBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody buildJsonRequest(String json) {
        return toRequestBody(json);
    }

    public static RequestBody createFromJson(String json) {
        return toRequestBody(json);
    }

    public static RequestBody buildRequestBodyFromJson(String json) {
        return toRequestBody(json);
    }

    /**
     * Alias of buildMultipartParts.
     */
    public static List<MultipartBody.Part> createPartForOne(String name, File file, RequestParams params, ProgressListener listener) {
        return buildMultipartParts(name, file, params, listener);
    }
}
