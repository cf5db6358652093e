/*
 * Keeps a private ConcurrentHashMap from string keys to Class objects.
 */
package com.dalnovel.point;

import java.util.concurrent.ConcurrentHashMap;

public class ClassRegistry {

    private ConcurrentHashMap<String, Class<?>> classes = new ConcurrentHashMap<>();
}
