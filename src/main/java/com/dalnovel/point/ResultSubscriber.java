package com.dalnovel.point;

/**
 * 同时可被释放的事件序列消费者接口。
 *
 */
public interface ResultSubscriber<T> extends FusionCapable<T>, Disposable {
}
