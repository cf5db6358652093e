/*
 * Holds a private string-keyed ConcurrentHashMap with no methods using it.
 */
package com.dalnovel.point;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentCache {
    private ConcurrentHashMap<String, ?> map = new ConcurrentHashMap<>();
}
