package com.dalnovel.point;

/**
 * The stream mapping function under the name the goods mappers implement; same contract as Function.
 */
public interface RxFunction<T, R> extends Function<T, R> {
}
