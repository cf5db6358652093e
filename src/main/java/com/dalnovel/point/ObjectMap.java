/*
 * Holds a private string-keyed HashMap of objects with no accessors.
 */
package com.dalnovel.point;

import java.util.HashMap;
import java.util.Map;

public class ObjectMap {
    private Map<String, Object> map = new HashMap<>();
}
