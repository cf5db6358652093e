/*
 * Holds a private string-keyed map of values, which starts out empty.
 */
package com.dalnovel.point;

import java.util.HashMap;
import java.util.Map;

public class ParamsHolder {
    private Map<String, ? extends Object> values = new HashMap<>();
}
