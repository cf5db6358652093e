/*
 * Two-argument function returning a result, whose apply may throw any exception.
 */
package com.dalnovel.point;

public interface BiFunction<T1, T2, R>
{
    R apply(T1 p0, T2 p1) throws Exception;
}
