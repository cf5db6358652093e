/*
 * Single-method callback that receives a value and may throw any exception.
 */
package com.dalnovel.point;

/**
 * 说明：这是一个receiver消费者，而不是一个数据处理流
 */
public interface Consumer2<T> {
    void accept(T t) throws Exception;
}
