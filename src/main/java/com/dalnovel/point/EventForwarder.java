/*
 * Stream source that passes each subscriber's emitter straight to the wrapped upstream callback
 * and adds nothing between them.
 */
package com.dalnovel.point;

/**
 * 说明：数据流事件转发
 */
public final class EventForwarder extends ReactiveStream {

    final CategoryCallback upstream;

    public EventForwarder(CategoryCallback upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Emitter s) {
        upstream.subscribe(s);
    }
}
