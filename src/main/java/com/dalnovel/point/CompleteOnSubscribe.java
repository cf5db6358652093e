/*
 * A shared stream that answers each subscription with onComplete at once and emits no values or
 * errors.
 */
package com.dalnovel.point;

/**
 * 订阅后立即完成的单例数据源。
 *
 */
public final class CompleteOnSubscribe extends ReactiveStream {

    public static final ReactiveStream INSTANCE = new CompleteOnSubscribe();

    private CompleteOnSubscribe() {
    }

    @Override
    protected void subscribeActual(Emitter s) {
        s.onComplete();
    }
}
