/*
 * Treats a null collection as empty: size gives 0 and isEmpty gives true, so callers need no
 * separate null check.
 */
package com.dalnovel.point;

import java.util.Collection;

/**
 * Null-safe size and emptiness checks for the lists the screens receive from the server.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
