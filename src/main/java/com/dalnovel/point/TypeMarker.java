package com.dalnovel.point;

/**
 * 标记类，为了保持类型安全，而不是用Object
 */
@SuppressWarnings("unused")
public interface TypeMarker<T> {
}
