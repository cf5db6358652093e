/*
 * Static helpers that wrap fastjson, so callers can parse JSON into lists, maps or typed objects
 * and serialize objects back to strings.
 */
package com.dalnovel.point;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

public interface JsonUtils {

    static <T> List<T> parseList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    static String listToJsonString(List object) {
        return JSON.toJSONString(object);
    }

    /**
     * Without a target class, the parsed object comes back as fastjson's map-backed object, typed
     * here as a raw Map.
     */
    static Map parseMap(String json) {
        return JSON.parseObject(json);
    }

    static <T> T parseObject(String json, Class<T> tyClass) {
        return JSON.parseObject(json, tyClass);
    }

}
