/*
 * Receives the named arguments of each track call as one map.
 */
package com.dalnovel.point;

import java.util.Map;

public interface TrackHandler {
    void track(Map<String, ? extends Object> args);
}
